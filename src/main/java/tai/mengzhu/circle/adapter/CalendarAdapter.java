/*
 * Builds a strip of 30 consecutive days and marks the days that have a stored PlanModel, so the
 * RecyclerView can draw them as tappable day cells. The constructor fills the list once, querying
 * LitePal per day, and then selects today. Selection is one index shared by the click handler,
 * selectDay and getSelectedDay; each day's selected flag is kept in step with that index so bind
 * can read the flag alone. Only taps reach the OnDayClickListener; selectDay changes the highlight
 * without calling it.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.icoas.huogua.ciaosdian.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

import tai.mengzhu.circle.entity.CalendarDay;
import tai.mengzhu.circle.entity.PlanModel;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayViewHolder> {
    /**
     * Filled only in the constructor and never changed afterwards, so positions stay valid for the
     * adapter's lifetime.
     */
    private List<CalendarDay> days;
    /**
     * -1 means no day is selected, and getSelectedDay then returns null.
     */
    private int selectedPosition = -1; // 默认不选中任何日期
    private OnDayClickListener listener;

    public interface OnDayClickListener {
        void onDayClick(CalendarDay day, int position);
    }

    public CalendarAdapter() {
        days = new ArrayList<>();
        // Runs the LitePal queries on the calling thread, so the caller waits for all 30 lookups
        // before the adapter is ready.
        initDays();
    }

    private void initDays() {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // The first day of the week is set before DAY_OF_WEEK is pinned so the week resolves
        // Monday to Sunday; on a Sunday the start then falls six days back, not forward to the
        // next day.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        // 设置为周一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        // Day and weekday labels follow the device locale; the yyyy-MM-dd form is only used to
        // match the date column of stored plans.
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("E", Locale.getDefault());
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // 生成30天的日历
        for (int i = 0; i < 30; i++) {
            // Starting from this week's Monday puts today within the first seven cells, e.g. on a
            // Wednesday today is at index 2.
            Date date = calendar.getTime();
            String weekday = weekdayFormat.format(date);
            String day = dayFormat.format(date);
            // Compares against the current time on each pass, so the flag reflects the moment the
            // list is built.
            boolean isToday = isSameDay(date);

            CalendarDay calendarDay = new CalendarDay(date, weekday, day, isToday);

            // 检查日期是否有计划
            String fullDate = fullDateFormat.format(date);
            // The date string must equal the stored value exactly; any other format stored in the
            // date column never matches.
            List<PlanModel> plans = LitePal.where("date = ?", fullDate).find(PlanModel.class);
            if (plans != null && !plans.isEmpty()) {
                calendarDay.setHasPlan(true);
            }

            days.add(calendarDay);
            // Adding a day after each entry rolls month and year over as needed, e.g. Jan 31
            // becomes Feb 1.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // 默认选中今天
        scrollToToday();
    }

    /**
     * Year plus day-of-year in the default time zone identifies a calendar day, so the time of day
     * is ignored.
     */
    private boolean isSameDay(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar check = Calendar.getInstance();
        check.setTime(date);
        return today.get(Calendar.YEAR) == check.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == check.get(Calendar.DAY_OF_YEAR);
    }

    private void scrollToToday() {
        // 查找今天的日期并选中
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).isToday()) {
                // Stops at the first match; selectDay also marks the day selected and sends change
                // notifications.
                selectDay(i);
                break;
            }
        }
    }

    // 获取当前选中的日期
    public CalendarDay getSelectedDay() {
        if (selectedPosition >= 0 && selectedPosition < days.size()) {
            return days.get(selectedPosition);
        }
        return null;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        CalendarDay day = days.get(position);
        holder.bind(day, position);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayView, weekdayView;
        private final LinearLayout backgroundView;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.tv_day);
            weekdayView = itemView.findViewById(R.id.tv_weekday);
            backgroundView = itemView.findViewById(R.id.main_bg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes back while the item is being removed or not yet laid out,
                    // so taps then are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Unmarks the old day and redraws it before marking the new one, so only
                        // one cell ever shows as selected.
                        if (selectedPosition != -1) {
                            days.get(selectedPosition).setSelected(false);
                            CalendarAdapter.this.notifyItemChanged(selectedPosition);
                        }
                        selectedPosition = position;
                        days.get(position).setSelected(true);
                        CalendarAdapter.this.notifyItemChanged(position);

                        if (listener != null) {
                            listener.onDayClick(days.get(position), position);
                        }
                    }
                }
            });
        }

        public void bind(CalendarDay day, int position) {
            dayView.setText(day.getDay());
            weekdayView.setText(day.getWeekday());

            // Text turns grey on the selected background; unselected days use blue text, with a
            // background only when a plan exists.
            if (day.isSelected()) {
                backgroundView.setBackgroundResource(R.mipmap.iv_week_sel);
                dayView.setTextColor(Color.parseColor("#999999"));
                weekdayView.setTextColor(Color.parseColor("#999999"));
            } else {
                if (day.isHasPlan()) {
                    backgroundView.setBackgroundResource(R.mipmap.iv_week_nor);
                } else {
                    // Clears a background a recycled holder may still carry from a day drawn
                    // earlier.
                    backgroundView.setBackground(null);
                }
                dayView.setTextColor(Color.parseColor("#037eff"));
                weekdayView.setTextColor(Color.parseColor("#037eff"));
            }
        }
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range positions are ignored, leaving the current selection unchanged; unlike a tap,
     * no listener is called.
     */
    public void selectDay(int position) {
        if (position >= 0 && position < days.size()) {
            if (selectedPosition != -1) {
                days.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            days.get(position).setSelected(true);
            notifyItemChanged(position);
        }
    }
}
