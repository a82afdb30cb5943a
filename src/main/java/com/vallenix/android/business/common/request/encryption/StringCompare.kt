/*
 * Supplies lexicographic String ordering as a plain function object, usable wherever a (String,
 * String) -> Int function is expected.
 */
package com.vallenix.android.business.common.request.encryption

/**
 * 定义比较函数类型
 */
internal object StringCompare : (String, String) -> Int{
    override fun invoke(p1: String, p2: String): Int {
        return p1.compareTo(p2)
    }
}
