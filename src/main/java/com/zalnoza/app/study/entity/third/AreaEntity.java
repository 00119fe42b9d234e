/*
 * Holds a response with a status code, message and success flag, plus data as a three-level tree
 * of value and label nodes. Each node level implements IPickerViewData, so a picker can list its
 * items by label.
 */
package com.zalnoza.app.study.entity.third;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AreaEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;


    public static class DataBean implements IPickerViewData {
        public int value;
        public String label;
        public List<ChildrenBeanX> children;

        /**
         * The picker shows only label; value is kept alongside it but is never used for display.
         */
        @Override
        public String getPickerViewText() {
            return label;
        }


        public static class ChildrenBeanX implements IPickerViewData {
            public int value;
            public String label;
            /**
             * Each second-level node holds its own list of third-level nodes, so the path from one
             * level down to the next is always a list lookup.
             */
            public List<ChildrenBean> children;

            @Override
            public String getPickerViewText() {
                return label;
            }


            public static class ChildrenBean implements IPickerViewData {
                public int value;
                public String label;
                /**
                 * Typed as Object, so anything below the third level is not parsed into node
                 * objects.
                 */
                public Object children;

                @Override
                public String getPickerViewText() {
                    return label;
                }

            }
        }
    }
}
