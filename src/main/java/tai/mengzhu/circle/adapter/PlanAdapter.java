/*
 * Shows PlanModel rows with title, content and date in item_plan cells. setPlans swaps in a whole
 * list and redraws everything; binding reads straight from that list.
 */
package tai.mengzhu.circle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.icoas.huogua.ciaosdian.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.PlanModel;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
    /**
     * Starts empty, so the list shows nothing until setPlans is called.
     */
    private List<PlanModel> plans = new ArrayList<>();

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_plan, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        PlanModel plan = plans.get(position);
        holder.bind(plan);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public void setPlans(List<PlanModel> plans) {
        // The caller's list itself is kept, not a copy, so later edits to it are seen directly by
        // getItemCount() and onBindViewHolder(). Passing null makes getItemCount() throw NullPointerException.
        this.plans = plans;
        // A full redraw, since no per-item changes are tracked when the list is swapped.
        notifyDataSetChanged();
    }

    /**
     * Looks the three text views up once per holder, so bind only sets text.
     */
    static class PlanViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;
        TextView dateView;

        public PlanViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_plan_title);
            contentView = itemView.findViewById(R.id.tv_plan_content);
            dateView = itemView.findViewById(R.id.tv_plan_data);
        }

        public void bind(PlanModel plan) {
            titleView.setText(plan.title);
            contentView.setText(plan.content);
            // The date is shown as stored, with no parsing or formatting.
            dateView.setText(plan.date);
        }
    }
}
