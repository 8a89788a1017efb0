/*
 * Holds the intent extra key that LoginActivity checks on start.
 */
@file:JvmName("LoginActivityKt")

package de.telnevio.installer.features.login.view

const val NEW_LOGIN_SESSION = "isNewLoginSession"
