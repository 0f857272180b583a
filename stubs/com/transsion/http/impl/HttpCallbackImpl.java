/*
 * Stand-in for the HTTP library's com.transsion.http.impl.HttpCallbackImpl, which no registry
 * serves. The project only names its type, so it is a bare class.
 */
package com.transsion.http.impl;

public class HttpCallbackImpl {
}
