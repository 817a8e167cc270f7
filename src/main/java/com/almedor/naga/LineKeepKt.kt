@file:JvmName("LineKeepKt")

package com.almedor.naga

public val tag: String = "Luwa.LineKeep"
