/*
 * Gender of a user: female, male or unknown.
 */
package com.yymobile.core.user

enum class Gender { Female, Male, Unknown }
