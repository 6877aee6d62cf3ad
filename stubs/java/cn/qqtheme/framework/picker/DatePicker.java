// Stand-in for DatePicker of the qqtheme picker library (cn.qqtheme.framework), which no registry serves: a date
// dialog built on android.app.DatePickerDialog, limited to a range and reporting the picked year, month and day.
// Written from the app's calls. Months are 1-based, as the callers pass them.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private Integer submitTextColor;
    private OnDatePickListener onDatePickListener;

    /**
     * Only the year-month-day form exists here, whatever the mode.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = Calendar.getInstance();
        rangeStart.set(year, month - 1, day, 0, 0, 0);
        rangeStart.set(Calendar.MILLISECOND, 0);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = Calendar.getInstance();
        rangeEnd.set(year, month - 1, day, 23, 59, 59);
        rangeEnd.set(Calendar.MILLISECOND, 999);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    // The platform dialog has no top line or divider lines to show or colour.
    public void setTopLineVisible(boolean visible) {
    }

    public void setTopLineColor(int color) {
    }

    public void setLineColor(int color) {
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    /**
     * Opens at the selected item (the last picked date once one was picked). Confirming reports the date with
     * month and day padded to two digits; cancelling reports nothing.
     */
    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                setSelectedItem(year, month + 1, dayOfMonth);
                if (onDatePickListener instanceof OnYearMonthDayPickListener) {
                    ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(year),
                            twoDigits(month + 1), twoDigits(dayOfMonth));
                }
            }
        }, selectedYear, selectedMonth - 1, selectedDay);
        if (rangeStart != null) {
            dialog.getDatePicker().setMinDate(rangeStart.getTimeInMillis());
        }
        if (rangeEnd != null) {
            dialog.getDatePicker().setMaxDate(rangeEnd.getTimeInMillis());
        }
        dialog.show();
        if (submitTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
        }
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
