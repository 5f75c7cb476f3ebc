// Stand-in for SimpleSearchViewNew, a fork of the SimpleSearchView search bar widget, which is not
// served here. Only the members PDFViewActivity calls: a bar with a text field, previous and next
// buttons and a close button, opened from its menu item, telling its two listeners
// (OnQueryTextListener for the query, SearchViewListener for the bar).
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

    /** Query listener: the text changed, was submitted, or was cleared. */
    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);

        boolean onQueryTextSubmit(String query);

        boolean onQueryTextCleared();
    }

    /** Bar listener: shown, closed, showing done, closing done, next hit, previous hit. */
    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();

        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();

        void onSearchNext();

        void onSearchPrevious();
    }

    public final EditText searchEditText;
    public boolean searchOpen = false;
    public OnQueryTextListener onQueryTextListener;
    public SearchViewListener onSearchViewListener;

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
                if (onSearchViewListener != null) onSearchViewListener.onSearchPrevious();
            }
        });
        addButton(bar, android.R.drawable.arrow_down_float, R.string.pdf_search_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSearchViewListener != null) onSearchViewListener.onSearchNext();
            }
        });
        addButton(bar, android.R.drawable.ic_menu_close_clear_cancel, R.string.pdf_search_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSearch();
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
                    onQueryTextListener.onQueryTextCleared();
                } else {
                    onQueryTextListener.onQueryTextChange(text.toString());
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (onQueryTextListener != null) onQueryTextListener.onQueryTextSubmit(view.getText().toString());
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

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        onSearchViewListener = listener;
    }

    public void showSearch() {
        if (searchOpen) return;
        searchOpen = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(searchEditText, 0);
        // Both shown callbacks run at once here, with no animation; SimpleSearchView calls
        // onSearchViewShown right away but onSearchViewShownAnimation only when its reveal
        // animation ends.
        if (onSearchViewListener != null) {
            onSearchViewListener.onSearchViewShown();
            onSearchViewListener.onSearchViewShownAnimation();
        }
    }

    /** Closes the bar, emptying its field. */
    public void closeSearch() {
        if (!searchOpen) return;
        searchOpen = false;
        searchEditText.setText("");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        setVisibility(GONE);
        // Both closed callbacks likewise fire immediately, whereas the library's closed-animation
        // callback waits for its hide animation to finish.
        if (onSearchViewListener != null) {
            onSearchViewListener.onSearchViewClosed();
            onSearchViewListener.onSearchViewClosedAnimation();
        }
    }

    /** Whether the bar is open. */
    public boolean isSearchOpen() {
        return searchOpen;
    }
}
