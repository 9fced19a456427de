package cn.bravera.baidu;

public final class R {

    public static final class xml {
        public static final int network_security_config = 2130968576;
        public static final int provider_paths = 2130968577;
    }

    public static final class string {
        public static final int app_name = 2131034112;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class drawable {
        public static final int share = 2130837504;
    }

    public static final class attr {
    }
}
