/*
 * Attaches plus and minus click handlers to two buttons. They change a quantity by one, never
 * below zero, and write the result into two text views.
 */
package cn.calrolio.yjapplication.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 条目里的加减数量
 */
public class addUtils {

    /**
     * text_number:加减按钮中间显示的数量
     * count:提交给服务器的数量
     */
    public void add(Context context, Button btn_add, Button btn_subtract, final TextView text_number, final TextView count) {
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change(text_number, count, 1);
            }
        });
        btn_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change(text_number, count, -1);
            }
        });
    }

    //数量加减,最小为0
    private void change(TextView text_number, TextView count, int step) {
        // Reads the current value from count, not text_number, and throws NumberFormatException if
        // count is not numeric. For example, count 0 with minus gives -1, which is clamped to 0.
        int sum = Integer.parseInt(count.getText().toString().trim()) + step;
        if (sum < 0) {
            sum = 0;
        }
        text_number.setText(String.valueOf(sum));
        count.setText(String.valueOf(sum));
    }
}
