package com.taltelin.mobile.modifyorder

/**
 * [line] followed by a line break, or "" when there is no line.
 */
fun andLineOrEmpty(line: String?): String = line.andLineOrEmpty()
