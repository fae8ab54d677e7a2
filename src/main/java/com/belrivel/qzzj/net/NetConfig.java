package com.belrivel.qzzj.net;

import com.belrivel.qzzj.base.Constant;

/**
 * Description: 接口地址
 */

public class NetConfig {



    /**
     * 网络接口
     */
    public static void performNetwork() {

    }

    ///////// ======= URL配置 ======= /////////
    public static class Url {

        public interface BaseUrl {
            //开发环境
            String SERVER_DEVELOP = "https://app.school-platform.example/index.php/api/";
        }

        public static String getBaseUrl() {
            return Constant.onServer(BaseUrl.SERVER_DEVELOP);
        }
    }

    ///////// ======= Html地址 ======= /////////
    public class Html {
    }

    ///////// ======= 请求与返回码等配置 ======= /////////
    public class Code {
        //返回的code
        public static final String CODE = "errorCode";
        //返回的提示
        public static final String MSG = "errorMsg";
        //返回成功的判断
        public static final String SUCCESS = "success";
        //返回的数据
        public static final String MODEL = "data";
    }
}
