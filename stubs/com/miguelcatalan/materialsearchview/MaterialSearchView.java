/*
 * Stand-in for the search view of a library that no registry here serves: a text field over the
 * top of the screen, with only what MainActivity uses. Showing it calls k.a(); each change of the
 * text calls h.b(text); submitting (the keyboard's search action) calls h.a(text) and closes the
 * view unless that returns true; closing hides it, clears the text and calls k.b().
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
    private h queryListener;
    private k searchViewListener;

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
                    queryListener.b(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(searchText);
        setVisibility(View.GONE);
    }

    public void setOnQueryTextListener(h listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(k listener) {
        searchViewListener = listener;
    }

    public void showSearch() {
        setVisibility(View.VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.a();
        }
    }

    public void closeSearch() {
        setVisibility(View.GONE);
        searchText.setText("");
        if (searchViewListener != null) {
            searchViewListener.b();
        }
    }

    private void submitQuery() {
        if (queryListener == null || !queryListener.a(searchText.getText().toString())) {
            closeSearch();
        }
    }
}
