package com.vallenix.json

/**
 * The JSON value kinds an enum constant can be mapped to; value is the Java type name of the
 * field that holds the constant's key (an @EnumKey field).
 */
enum class BasicType(val value: String) {
    INT("int"),
    LONG("long"),
    DOUBLE("double"),
    BOOLEAN("boolean"),
    STRING("java.lang.String")
}
