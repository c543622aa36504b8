/*
 * Stand-in for the search view of a library that no registry here serves: a text field over the
 * top of the screen, with only what MainActivity uses. Showing it calls onSearchViewShown(); each change of
 * the text calls onQueryTextChange(text); submitting (the keyboard's search action) calls
 * onQueryTextSubmit(text) and closes the view unless that returns true; closing hides it, clears
 * the text and calls onSearchViewClosed().
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {
    private final EditText searchText;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setHint("Поиск региона");
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitQuery();
                return true;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The field is this view's only child, so getChildAt(0) returns it directly. The library's
        // view instead inflates a layout of several views with the field nested inside.
        addView(searchText);
        setVisibility(View.GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void showSearch() {
        setVisibility(View.VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        setVisibility(View.GONE);
        searchText.setText("");
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    private void submitQuery() {
        if (queryListener == null || !queryListener.onQueryTextSubmit(searchText.getText().toString())) {
            closeSearch();
        }
    }

    public interface OnQueryTextListener {

        /**
         * Called when the query is submitted; returns whether the listener handled it.
         */
        boolean onQueryTextSubmit(String query);

        /**
         * Called on each change of the query text.
         */
        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {

        /**
         * Called when the search view is shown.
         */
        void onSearchViewShown();

        /**
         * Called when the search view is closed.
         */
        void onSearchViewClosed();
    }
}
