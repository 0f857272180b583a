/*
 * Integer codes for response outcomes, bind availability and bind results, plus one package name;
 * the groups reuse the values 0 to 2, so a code only has meaning within its own group.
 */
package com.transsion.wakeup.utils;

public interface Constants {

    int RESPONSE_RESULT_SUCCESS = 0;
    int RESPONSE_RESULT_FAIL = 1;
    int RESPONSE_RESULT_CODE_FAIL = 2;
    int RESPONSE_RESULT_PARSE_FAIL = 3;


    int BIND_STATE_AVAILABLE = 0;
    int BIND_STATE_NOT_AVAILABLE = 1;

    int BIND_RESULT_SUCCESS = 0;
    int BIND_RESULT_FAIL = 1;
    int BIND_RESULT_TERMINATE = 2;

    String PKG_NAME_SCOOPER = "com.hatsune.eagleee";
}
