/*
 * Holds the bottle-recycle statistics response: a status and message plus a DataBean with three
 * period blocks, sky, week and month, each carrying should, already and ratio. Fields are private
 * with getters only, so they change only through reflective filling such as Gson's fromJson, as in
 * the model classes; until then every field keeps its Java default of 0 or null.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 瓶回收统计 天、周、月
 */
public class BottlerecycleEntity {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SkyBean sky;
        private WeekBean week;
        private MonthBean month;

        public SkyBean getSky() {
            return sky;
        }

        public WeekBean getWeek() {
            return week;
        }

        public MonthBean getMonth() {
            return month;
        }

        /**
         * SkyBean, WeekBean and MonthBean declare identical fields, so a change to one period's
         * shape has to be repeated in the other two.
         */
        public static class SkyBean {

            private String should;
            private String already;
            /**
             * ratio is an int while should and already are strings, so comparing them needs
             * parsing first.
             */
            private int ratio;

            public String getShould() {
                return should;
            }

            public String getAlready() {
                return already;
            }

            public int getRatio() {
                return ratio;
            }
        }

        public static class WeekBean {

            private String should;
            private String already;
            private int ratio;

            public String getShould() {
                return should;
            }

            public String getAlready() {
                return already;
            }

            public int getRatio() {
                return ratio;
            }
        }

        public static class MonthBean {

            private String should;
            private String already;
            private int ratio;

            public String getShould() {
                return should;
            }

            public String getAlready() {
                return already;
            }

            public int getRatio() {
                return ratio;
            }
        }
    }
}
