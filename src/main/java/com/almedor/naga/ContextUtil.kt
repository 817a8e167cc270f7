package com.almedor.naga

class ContextUtil {

}
