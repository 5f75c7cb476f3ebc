/*
 * Keeps the chosen language code as adapter state. Each bind compares a row's code with it to pick
 * the checked or unchecked mark. A tap replaces the code, redraws every row and then reports the
 * new code to the listener. The code passed in at construction marks the first chosen row, and a
 * code that matches no row leaves all rows unmarked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.R;

import java.util.ArrayList;

/**
 * The language list: one row per language showing its name, with the selected one marked. A tap
 * moves the mark and reports the row's code.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String code);
    }

    public String selectedCode;
    public ArrayList<Language> languages;
    public Context context;
    public OnLanguageSelectedListener listener;

    public LanguageAdapter(String selectedCode, ArrayList<Language> languages, Context context, OnLanguageSelectedListener listener) {
        this.selectedCode = selectedCode;
        this.languages = languages;
        this.context = context;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView languageName;
        public final ImageView selectedMark;

        public ViewHolder(View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.language_name);
            selectedMark = itemView.findViewById(R.id.language_selected_mark);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Language language = languages.get(position);
        holder.languageName.setText(language.getName());
        // Every Language needs a non-null code, since equals is called on it; selectedCode itself
        // may be null, and then no row is marked.
        holder.selectedMark.setImageResource(language.getCode().equals(selectedCode)
                ? R.drawable.ic_baseline_check_circle_outline_24
                : R.drawable.ic_baseline_radio_button_unchecked_24);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCode = language.getCode();
                // A full refresh is needed because both the old and the new marked rows change,
                // and the adapter does not track which row held the old mark.
                notifyDataSetChanged();
                // listener is called without a null check, so the constructor must be given one.
                listener.onLanguageSelected(selectedCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
