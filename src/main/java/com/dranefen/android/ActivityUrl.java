/*
 * Holds the route path strings that activities register under with ARouter's @Route and that
 * ARouter.build(...).navigation() opens, grouped by feature in nested classes. Both sides must use
 * the same string, so editing a constant moves the route for every screen and caller that uses it.
 * For example, the settings screen registers at Setting.HOME and opens Setting.ABOUT_US.
 */
package com.dranefen.android;

public class ActivityUrl {

    public static class HomePage{
        public static final String HOME_PATH = "/home/main";
        public static final String HOME_SEARCH = "/home/search";
    }

    public static class School{
        public static final String FAMOUS_PATH = "/school/famousschool";
        public static final String DETAIL_PATH = "/school/detail";
        public static final String MAJOR_DETAIL_PATH = "/school/majorDetail";
        public static final String MATE_DETAIL_PATH = "/school/schoolmate/detail";
        public static final String MATE_WRITE_PATH = "/school/schoolmate/write";
        public static final String MAJOR_LIST_DETAIL_PATH = "/school/majorList";
    }

    public static class Welcome {
        public static final String MAIN_PATH = "/welcome/main";
    }

    /**
     * Account routes all begin with the /account segment, which ARouter uses as the route group by
     * default. The nested Setting, Msg and Information classes go deeper under it.
     */
    public static class Account {

        public static final String ACCOUNT = "/account";
        public static final String LOGIN = "/account/login";
        public static final String REGISTER = "/account/register";
        public static final String INFORMATION = "/account/information";
        public static final String REGISTER_SET_PSW = "/account/register/setPsw";
        public static final String FEEDBACK = "/account/feedback";

        public static class Setting {
            public static final String HOME = "/account/setting";
            public static final String ABOUT_US = "/account/setting/about";
        }

        public static class Msg {
            public static final String HOME = "/account/msg";
        }


        public static class Information {
            public static final String HOMEPAGE  = "/account/information/homepage";
        }



    }

    public static class Scan{
        public static final String HOME = "/scan/home";
    }

    public static class WebView {
        public static final String HOME = "/webview/home";
    }

    public static class Common {
        public static final String PHOTO_LIST = "/common/photoList";
    }

    public static class SchoolmateCircle{
        public static final String DETAIL = "/schoolmate/detail";
        public static final String WRITER_COMMENT = "/schoolmate/writerComment";
    }

    public static class Data {

        public static class Account{

            public static class Information {

                /**
                 * UESR_INFO has no leading slash, unlike every other constant here.
                 */
                public static final String UESR_INFO = "userInfo";
            }
        }

        /**
         * CIRCLE and CIRCLE_COMMENT begin with /schoolmate, the same first segment as
         * SchoolmateCircle's paths, while School's schoolmate paths sit under /school.
         */
        public static class SchoolMate{

            //校友圈
            public static final String CIRCLE = "/schoolmate/circle";

            //校友圈评论
            public static final String CIRCLE_COMMENT = "/schoolmate/circleComment";

        }

    }

    public static class User {

        public static final String MY_PATH = "/user/my";
    }
}
