package com.almedor.naga
