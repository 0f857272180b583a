/*
 * Declares a development and a production base address, the relative paths of two endpoints, and
 * two request methods that each take a parameter map and report their outcome through an
 * HttpCallbackImpl.
 */
package com.transsion.wakeup.http;

import com.transsion.http.impl.HttpCallbackImpl;

import java.util.Map;

/**
 * @Desc API 接口
 */

public interface IHostName {

    String TEST_HOST_NAME = "http://api-dev.example:90/app-update-api/";  // 开发测试地址
    String HOST_NAME = "https://api.example/app-update-api/";//正式地址

    /**
     * Both paths are relative and carry no leading slash, while both host strings end in a slash.
     */
    String BIND_API = "apiBind/getBindResource";//抽取bind拉活内容接口
    String BIND_CONFIG_API = "apiBind/getBindConfig"; //获取抽取配置接口


    /**
     * 获取bind资源
     */
    void getBindResource(Map map, HttpCallbackImpl callback);

    /**
     * 获取bind配置
     */
    void getBindConfig(Map map, HttpCallbackImpl callback);
}
