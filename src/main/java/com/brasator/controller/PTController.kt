/*
 * Marker interface with no members, implemented by AbstractController and so by every controller
 * here.
 */
package com.brasator.controller

interface PTController
