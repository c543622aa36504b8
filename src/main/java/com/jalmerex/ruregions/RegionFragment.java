/*
 * One fragment class serves several screens, and the content string given to newInstance decides
 * in onCreateView which layout is inflated and wired: the home menu, a title, a scrolling text
 * about Russia, the anthem player with its download, or the population-density map. The small
 * listener classes in this package keep a back-reference to the fragment and read or write its
 * package-private fields, so the search result, the navigator and the views are state shared
 * between them. onCreate must run before onCreateView because it sets activity and app, and
 * content survives recreation only through the saved-state bundle.
 */
package com.jalmerex.ruregions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmerex.ruregions.utils.AudioPlayer;
import com.jalmerex.ruregions.utils.DividerItemDecoration;
import com.jalmerex.ruregions.utils.FancyButton;
import com.jalmerex.ruregions.utils.GlobalAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class RegionFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState stores content and onCreate restores it.
     */
    public static final String KEY_CONTENT = "TestFragment:Content";
    /**
     * Until onCreateView inflates a layout, this is a plain placeholder view made in onCreate;
     * content that matches no branch returns it unchanged.
     */
    private View rootView;
    MainActivity activity;
    /**
     * Region found by the code search: cleared before each dialog, set by
     * RegionSearchClickListener, read by SearchDialogDismissListener.
     */
    ListEntry selectedRegion;
    RURegions app;
    /**
     * Last code entered in the search dialog, written by RegionSearchClickListener when Найти is
     * pressed.
     */
    String searchText;
    boolean loaded = false;
    private String pendingName = null;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    // HTML-карта плотности населения
    String mapHtml;
    /**
     * Set only on the density-map screen; runScript and RegionMapWebViewClient depend on it.
     */
    WebView webView;

    /**
     * These three views exist only on the anthem screen; LoadButtonClickListener swaps their
     * visibility when a download starts.
     */
    LinearLayout container;
    FancyButton loadButton;
    FancyButton loadingButton;

    /**
     * Player views from the anthem layout, bound to the shared AudioPlayer in setupPlayer.
     */
    private View playButton;
    private View pauseButton;
    private SeekBar seekBar;
    private TextView runTimeView;
    private TextView totalTimeView;

    /**
     * The hosting activity cast to StringCallback, set on the home screen only; it receives the
     * "1" to "4" codes and is null on every other screen.
     */
    StringCallback navigator;

    private FancyButton menuButton1;
    private FancyButton menuButton2;
    private FancyButton menuButton3;
    private FancyButton menuButton4;

    /**
     * Selects the screen; "???" matches no branch in onCreateView, which then returns the
     * placeholder view.
     */
    private String content = "???";

    /**
     * content goes into a field, not fragment arguments, so after recreation it is restored only
     * from the KEY_CONTENT entry of the saved-state bundle.
     */
    public static RegionFragment newInstance(String content) {
        RegionFragment fragment = new RegionFragment();
        fragment.content = content;

        return fragment;
    }

    /**
     * Runs after onCreateView, so getView() returns the inflated tree when FontApplier walks it
     * with the condensed font asset.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String custom_font = "fonts/RobotoCondensed-Regular.ttf";

        FontApplier fontApplier = new FontApplier(getActivity().getAssets(), custom_font);
        fontApplier.applyFont((ViewGroup) getView());
    }

    /**
     * Masks the size bits of screenLayout and compares them with the extra-large constant using
     * >=, so an extra-large screen (size value 4) gives true and a large one (3) gives false.
     */
    public static boolean isXLargeScreen(Context c) {
        return (c.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored value overrides the one newInstance set, keeping the same screen after
        // recreation.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            content = savedInstanceState.getString(KEY_CONTENT);

        }

        setHasOptionsMenu(false);
        activity = (MainActivity) getActivity();

        // Placeholder that onCreateView can return for unknown content; it needs activity, which
        // is set on the line above.
        rootView = new View(activity);
        app = (RURegions)activity.getApplication();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Home screen: the four menu buttons report to this fragment's onClick, and the quiz
        // button has its own listener.
        if (content.equals("Главная")) {
            rootView = inflater.inflate(R.layout.activity_home_new, container, false);

            menuButton1 = (FancyButton) rootView.findViewById(R.id.button1);
            menuButton1.setOnClickListener(this);

            menuButton2 = (FancyButton) rootView.findViewById(R.id.button2);
            menuButton2.setOnClickListener(this);

            menuButton3 = (FancyButton) rootView.findViewById(R.id.button3);
            menuButton3.setOnClickListener(this);

            menuButton4 = (FancyButton) rootView.findViewById(R.id.button4);
            menuButton4.setOnClickListener(this);


            final ImageButton quizButton = (ImageButton) rootView.findViewById(R.id.quiz);
            quizButton.setOnClickListener(new QuizClickListener2(this));

            // Fails fast with a new ClassCastException if the hosting activity does not implement
            // StringCallback; the message is the activity's toString followed by "problem".
            try {
                navigator = (StringCallback) activity;
            } catch (final ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + "problem");
            }



        } else if (content.equals("title")) {
            rootView = inflater.inflate(R.layout.global_title, container, false);

        } else if (content.equals("О России")) {


            rootView = inflater.inflate(R.layout.region_view_recycler, container, false);

            recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
            recyclerView.setHasFixedSize(true);

            recyclerView.addItemDecoration(
                    new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));


            layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // Two lines holding a single space are prepended before splitting, so "A\nB" becomes
            // the rows " ", " ", "A", "B"; split drops trailing empty strings.
            String mText = " \n" +
                    " \n" +
                    activity.getResources().getString(R.string.russia_text);

            String[] myDataset = mText.split("[\n]");

            // The split lines are handed to GlobalAdapter as its dataset.
            adapter = new GlobalAdapter(activity, (myDataset), app);

            recyclerView.setAdapter(adapter);

        } else if (content.equals("Гимн")) {
            // Anthem screen: which controls show depends on whether the audio file is already
            // stored locally.
            this.rootView = inflater.inflate(R.layout.global_view_gimn, container, false);

            this.container = (LinearLayout) this.rootView.findViewById(R.id.container);

            loadButton = (FancyButton) rootView.findViewById(R.id.load);
            loadButton.setOnClickListener(new LoadButtonClickListener(this));
            loadingButton = (FancyButton) rootView.findViewById(R.id.loading);

            playButton = rootView.findViewById(R.id.play);
            pauseButton = rootView.findViewById(R.id.pause);
            seekBar = (SeekBar) rootView.findViewById(R.id.media_seekbar);
            runTimeView = (TextView) rootView.findViewById(R.id.run_time);
            totalTimeView = (TextView) rootView.findViewById(R.id.total_time);
            playButton.setOnClickListener(new PlayButtonClickListener(this));

            // Same local file that downloadFile writes and setupPlayer plays.
            final File f = activity.getLocalFile(activity, activity.audioFileName);

            // If the file is present, the player is shown and bound at once; if it is missing,
            // only the load button shows, and its listener starts LoadRegionsTask.
            if (f.exists()) {
                this.container.setVisibility(View.VISIBLE);
                loadButton.setVisibility(View.INVISIBLE);
                loadingButton.setVisibility(View.INVISIBLE);
                setupPlayer();
            } else {
                this.container.setVisibility(View.INVISIBLE);
                loadButton.setVisibility(View.VISIBLE);
                loadingButton.setVisibility(View.INVISIBLE);
            }
        } else if (content.equals("Плотность населения")) {

            // Density map: an HTML page from a raw resource is shown with JavaScript enabled,
            // RegionMapWebViewClient colors the regions when it finishes loading, and
            // MapTouchListener takes the touches.
            rootView = inflater.inflate(R.layout.plotn_view_map, container, false);

            mapHtml = app.readRawResource(R.raw.plotn_map);

            webView = (WebView) rootView.findViewById(R.id.webview);

            String mime = "text/html";
            String encoding = "utf-8";

            // The page is loaded from a string rather than a URL, with about:blank given as its
            // history entry.
            webView.loadDataWithBaseURL(null, mapHtml, mime, encoding, "about:blank");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setBackgroundColor(Color.TRANSPARENT);

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            webView.setWebViewClient(new RegionMapWebViewClient(this));

            final WebSettings webSettings = webView.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            webView.setOnTouchListener(new MapTouchListener(this));
        }

        return rootView;
    }

    /**
     * Posts the script to the WebView's message queue so loadUrl runs on the UI thread whatever
     * thread calls this; it is valid only on the density screen, where webView is set.
     */
    public void runScript(String script) {
        webView.post(new JavascriptRunnable(this, script));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, content);
    }

    /**
     * Home menu handler: buttons 1 to 3 send their number to the navigator, and button 4 opens the
     * traffic-code search dialog.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        switch (id) {

            case R.id.button1: {
                navigator.onResult(String.valueOf(1));
                break;
            }
            case R.id.button2: {
                navigator.onResult(String.valueOf(2));
                break;
            }
            case R.id.button3: {
                navigator.onResult(String.valueOf(3));
                break;
            }
            case R.id.button4: {
                // Cleared so that closing the dialog without a match does not reopen a previous
                // region.
                selectedRegion = null;

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Диалоговое окно для поиска субъекта по коду ГИБДД
                builder.setTitle("Введите код ГИБДД");
                RelativeLayout dialogLayout = new RelativeLayout(activity); // layout в котором размещаем изображение, текст и поле для ввода

                // lp sizes the car image; rlp only centers the input horizontally.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); // параметры расположения
                lp.addRule(RelativeLayout.CENTER_IN_PARENT); // размещаем по центру
                
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); // параметры расположения
                rlp.addRule(RelativeLayout.CENTER_HORIZONTAL); // размещаем по центру
                
                EditText edit = new EditText(activity);

                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                edit.setGravity(-75);
                edit.setBackgroundColor(Color.TRANSPARENT);
                DisplayMetrics metrics = new DisplayMetrics();

                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // The image size in pixels and the text size in sp come from density and screen
                // size. For example, a medium-density normal screen keeps the 120 px set first and
                // uses 48 sp, while a large one gets 240 px and 96 sp.
                if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
                    lp.width = 180;
                    lp.height = 180;

                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_SMALL) {
                        lp.width = 180;
                        lp.height = 180;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        lp.width = 360;
                        lp.height = 360;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
                    } else {
                        lp.width = 180;
                        lp.height = 180;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
                    }
                } else if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
                    lp.width = 120;
                    lp.height = 120;

                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_SMALL) {
                        lp.width = 120;
                        lp.height = 120;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        lp.width = 240;
                        lp.height = 240;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
                    } else {
                        lp.width = 120;
                        lp.height = 120;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
                    }
                } else if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW) {

                    // At low density every screen size keeps a 60 px image, even large screens,
                    // which other densities double.
                    lp.width = 60;
                    lp.height = 60;
                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_SMALL) {
                        lp.width = 60;
                        lp.height = 60;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
                    } else {
                        lp.width = 60;
                        lp.height = 60;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
                    }
                } else {
                    // Any other density, such as extra-high, starts from 360 px; only small
                    // screens drop to 180.
                    lp.width = 360;
                    lp.height = 360;
                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_SMALL) {
                        lp.width = 180;
                        lp.height = 180;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        lp.width = 360;
                        lp.height = 360;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        lp.width = 360;
                        lp.height = 360;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
                    } else {
                        lp.width = 360;
                        lp.height = 360;
                        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
                    }
                }



                edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)}); // максимальный размер кода - 3 числа
                edit.setSelected(true);
                edit.setLayoutParams(rlp);
                ImageView img = new ImageView(activity);
                img.setImageResource(R.drawable.auto); // изображаем авто
                img.setLayoutParams(lp); // размеры и расположение

                dialogLayout.addView(img);
                dialogLayout.addView(edit);

                builder.setView(dialogLayout); // помещаем layout с картинкой и вводом
                searchText = ""; // обнуляем код субъекта
                // The search only records a match; the dismiss listener set below acts on it.
                builder.setPositiveButton("Найти", new RegionSearchClickListener(this, edit)); // устанавливаем кнопки действий
                builder.setNegativeButton("Отмена", new CancelClickListener(this));

                AlertDialog alert = builder.show(); // отображаем диалоговое окно
                // Attached after show() because the listener needs the created dialog.
                edit.setOnFocusChangeListener(new SoftInputFocusListener(this, alert));

                // Runs on every dismissal, including after Найти and Отмена, so navigation happens
                // once the dialog has closed.
                alert.setOnDismissListener(new SearchDialogDismissListener(this));
                
                break;
            }
            default:
                break;
        }

    }

    /**
     * Binds the shared AudioPlayer singleton to the local audio file and to this fragment's play,
     * pause, seek and time views, then registers the completion, play and pause listeners. It
     * needs the anthem screen's views, so call it only after that branch of onCreateView has run.
     */
    public void setupPlayer() {

        AudioPlayer.getInstance().init(activity, Uri.parse(activity.getLocalFile(activity, activity.audioFileName).getPath()))
                .setPlayView(playButton)
                .setPauseView(pauseButton)
                .setSeekBar(seekBar)
                .setRuntimeView(runTimeView)
                .setTotalTimeView(totalTimeView);

        AudioPlayer.getInstance().setOnCompletionListener(new MediaCompletionListener(this));

        AudioPlayer.getInstance().setPlayListener(new ReplayClickListener(this));

        AudioPlayer.getInstance().setPauseListener(new SkipClickListener(this));

    }

    /**
     * Copies the bytes at url into the local audio file named by activity.audioFileName, the file
     * that onCreateView checks. It does blocking network I/O, so it must be called off the main
     * thread, where Android refuses network access.
     */
    public void downloadFile(String url, String fileName) {
        final File file = activity.getLocalFile(activity, this.activity.audioFileName);
        try {
            final URL u = new URL(url);

            // try-with-resources closes both streams whether the copy finishes or throws.
            try (InputStream stream = u.openConnection().getInputStream();
                 FileOutputStream fout = new FileOutputStream(file)) {

                // Copies in 4 KB chunks until read returns -1 at end of stream, writing only the
                // count bytes actually read.
                byte data[] = new byte[1024 * 4];
                int count;
                while ((count = stream.read(data)) != -1) {
                    fout.write(data, 0, count);
                }
            }
        } catch (IOException e) {
            Log.d("DownloadManager", "Error: " + e);
            // A partial file would pass for the hymn on the next visit.
            file.delete();
        }
    }
}
