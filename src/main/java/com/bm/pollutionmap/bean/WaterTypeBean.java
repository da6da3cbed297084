package com.bm.pollutionmap.bean;

public class WaterTypeBean {

    public enum WaterType {
        ALL(0, "全部"),
        SURFACE(1, "地表水"),
        GROUND(2, "地下水"),
        DRINKING(3, "饮用水"),
        FOUL(4, "黑臭水"),
        OFFSHARE(5, "近海水"),
        SURFACE_SEA(6, "地表水和近海水"),
        SURFACE_D(11, "地表水日均值"),
        SURFACE_M(12, "地表水月均值"),
        SURFACE_J(13, "地表水季均值"),
        DRINKING_J(31, "饮用水季均值"),
        DRINKING_B(32, "饮用水半年均值"),
        ALL_THREE(1000, "综合");

        private final int value;
        private final String name;

        WaterType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    public enum WaterTypeLevel {
        ALL(0, "全部"),
        SURFACE_1(1, "1类"),
        SURFACE_2(2, "2类"),
        SURFACE_3(3, "3类"),
        SURFACE_4(4, "4类"),
        SURFACE_5(5, "5类"),
        SURFACE_6(6, "劣5类"),
        GROUND_1(1, "1类"),
        GROUND_2(2, "2类"),
        GROUND_3(3, "3类"),
        GROUND_4(4, "4类"),
        GROUND_5(5, "5类"),
        GROUND_6(6, "劣5类"),
        OFFSHARE_1(1, "一类"),
        OFFSHARE_2(2, "二类"),
        OFFSHARE_3(3, "三类"),
        OFFSHARE_4(4, "四类"),
        OFFSHARE_5(5, "劣四类"),
        DRINKING_1(1, "1类"),
        DRINKING_2(2, "2类"),
        DRINKING_3(3, "3类"),
        DRINKING_4(4, "4类"),
        DRINKING_5(5, "5类"),
        DRINKING_6(6, "劣5类"),
        DRINKING_100(100, "无数据"),
        DRINKING_RED_1(1, "1类"),
        DRINKING_RED_2(2, "2类"),
        DRINKING_RED_3(3, "3类"),
        DRINKING_RED_4(4, "4类"),
        DRINKING_RED_5(5, "5类"),
        DRINKING_RED_6(6, "劣5类"),
        DRINKING_RED_100(100, "无数据"),
        DRINKING_BLUE_1(1, "1类"),
        DRINKING_BLUE_2(2, "2类"),
        DRINKING_BLUE_3(3, "3类"),
        DRINKING_BLUE_4(4, "4类"),
        DRINKING_BLUE_5(5, "5类"),
        DRINKING_BLUE_6(6, "劣5类"),
        DRINKING_BLUE_100(100, "无数据"),
        DRINKING_OK(1, "达标"),
        DRINKING_UP(2, "超标"),
        DINKING_QINGDAN_OK(1, "在清单内"),
        DINKING_QINGDAN_NO(2, "不在清单内"),
        FOUL_L(1, "轻度黑臭"),
        FOUL_W(2, "重度黑臭"),
        FOUL_L_OVER(1, "轻度黑臭"),
        FOUL_L_LESS_3(1, "轻度黑臭"),
        FOUL_L_LESS_6(1, "轻度黑臭"),
        FOUL_L_LESS_12(1, "轻度黑臭"),
        FOUL_L_MORE_12(1, "轻度黑臭"),
        FOUL_W_OVER(2, "重度黑臭"),
        FOUL_W_LESS_3(2, "重度黑臭"),
        FOUL_W_LESS_6(2, "重度黑臭"),
        FOUL_W_LESS_12(2, "重度黑臭"),
        FOUL_W_MORE_12(2, "重度黑臭");

        private final int value;
        private final String name;

        WaterTypeLevel(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
