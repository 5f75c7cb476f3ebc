// Stand-in for SimpleSearchViewNew, a fork of the SimpleSearchView search bar widget, which is not
// served here. Only the members PDFViewActivity calls: a bar with a text field, previous and next
// buttons and a close button, opened from its menu item, telling its two listeners (h for the
// query, j for the bar) in the one-letter forms the caller uses.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaria.manager.filedocumentmanager.R;

public class SimpleSearchViewNew extends FrameLayout {

    /** Query listener: a = text changed, b = submitted, c = text cleared. */
    public interface h {
        boolean a(String newText);

        boolean b(String query);

        boolean c();
    }

    /** Bar listener: a = shown, b = closed, c = showing done, d = closing done, e = next, f = previous. */
    public interface j {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();
    }

    public final EditText searchEditText;
    public boolean searchOpen = false;
    public h onQueryTextListener;
    public j onSearchViewListener;

    public SimpleSearchViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        searchEditText = new EditText(context);
        searchEditText.setHint(R.string.pdf_search_hint);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(searchEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addButton(bar, android.R.drawable.arrow_up_float, R.string.pdf_search_previous).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSearchViewListener != null) onSearchViewListener.f();
            }
        });
        addButton(bar, android.R.drawable.arrow_down_float, R.string.pdf_search_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSearchViewListener != null) onSearchViewListener.e();
            }
        });
        addButton(bar, android.R.drawable.ic_menu_close_clear_cancel, R.string.pdf_search_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                m();
            }
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Every edit is a new search; an emptied field counts as cleared.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (onQueryTextListener == null) return;
                if (text.length() == 0) {
                    onQueryTextListener.c();
                } else {
                    onQueryTextListener.a(text.toString());
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (onQueryTextListener != null) onQueryTextListener.b(view.getText().toString());
                return true;
            }
        });
    }

    public ImageButton addButton(LinearLayout bar, int icon, int description) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setContentDescription(getContext().getString(description));
        bar.addView(button);
        return button;
    }

    /** The menu item opens the bar. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public void setOnQueryTextListener(h listener) {
        onQueryTextListener = listener;
    }

    public void setOnSearchViewListener(j listener) {
        onSearchViewListener = listener;
    }

    public void showSearch() {
        if (searchOpen) return;
        searchOpen = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(searchEditText, 0);
        if (onSearchViewListener != null) {
            onSearchViewListener.a();
            onSearchViewListener.c();
        }
    }

    /** Closes the bar, emptying its field. */
    public void m() {
        if (!searchOpen) return;
        searchOpen = false;
        searchEditText.setText("");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        setVisibility(GONE);
        if (onSearchViewListener != null) {
            onSearchViewListener.b();
            onSearchViewListener.d();
        }
    }

    /** Whether the bar is open. */
    public boolean v() {
        return searchOpen;
    }
}
