/*
 * Checks the quiz screens: the quiz section's buttons and its share intent, playing a category,
 * the saved scores, the categories list and the sound option. playCategoryOne drives
 * QuestionActivity by reading the AnswerRecord tag on each answer button. It clicks a wrong answer
 * for the first question and right ones after that, until the activity finishes. Scores are read
 * back through ScoreDao, and within a test a second play adds to the same saved record.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.ActivityChooserModel;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import com.jalmerex.ruregions.spacetrivia.CategoriesActivity;
import com.jalmerex.ruregions.spacetrivia.OptionsActivity;
import com.jalmerex.ruregions.spacetrivia.QuestionActivity;
import com.jalmerex.ruregions.spacetrivia.ScoresActivity;
import com.jalmerex.ruregions.spacetrivia.SoundManager;
import com.jalmerex.ruregions.spacetrivia.database.PreferencesDao;
import com.jalmerex.ruregions.spacetrivia.database.ScoreDao;
import com.jalmerex.ruregions.spacetrivia.model.AnswerRecord;
import com.jalmerex.ruregions.spacetrivia.model.ScoreRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void quizScreenStartsCategoryOneShowsScoresAndShares() {
        MainActivity main = launch();
        openSection(main, 4);
        // The categories button starts category 1 directly, not the categories list.
        main.findViewById(R.id.categoriesButton).performClick();
        Intent play = nextStarted(main);
        assertEquals(QuestionActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("categoryId", 0));
        main.findViewById(R.id.scoresButton).performClick();
        assertEquals(ScoresActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The share action's provider got its intent when the quiz built the action bar's menu.
        Intent share = ActivityChooserModel.get(main, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Попробуйте викторину Все о России", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
    }

    /** Plays category 1, answering the first question wrong and the others right. */
    private static QuestionActivity playCategoryOne() {
        QuestionActivity quiz = start(QuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class).putExtra("categoryId", 1));
        LinearLayout answers = (LinearLayout) quiz.findViewById(R.id.answers);
        // The loop ends when the activity finishes after its last question. Each question must
        // offer at least three answers.
        for (int question = 0; !quiz.isFinishing(); question++) {
            assertTrue(answers.getChildCount() >= 3);
            for (int i = 0; i < answers.getChildCount(); i++) {
                View button = answers.getChildAt(i);
                // question > 0 is false only for the first question, so the first click picks an
                // incorrect answer and every later one a correct answer. break makes one click per
                // question.
                if (((AnswerRecord) button.getTag()).isCorrect() == (question > 0)) {
                    button.performClick();
                    break;
                }
            }
        }
        return quiz;
    }

    @Test
    public void playingJudgesEachAnswerAndAddsToTheSavedScore() {
        // Sounds are loaded and enabled so that judged answers play them. soundPool is a private
        // static field, read here by reflection.
        SoundManager.loadSounds(RuntimeEnvironment.getApplication());
        SoundManager.setSoundEnabled(true);
        playCategoryOne();
        SoundPool pool = ReflectionHelpers.getStaticField(SoundManager.class, "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.button_click_failure));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.button_click_success));

        ScoreDao scores = new ScoreDao(RuntimeEnvironment.getApplication());
        ScoreRecord score = scores.getScore(1);
        assertEquals(5, score.getQuestionsAnswered());
        // Five questions with one answered wrong give 4 correct out of 5.
        assertEquals(4, score.getCorrectAnswers());
        playCategoryOne();
        score = scores.getScore(1);
        // A second play adds to the same record: 5 + 5 answered and 4 + 4 correct, still in a
        // single row.
        assertEquals(10, score.getQuestionsAnswered());
        assertEquals(8, score.getCorrectAnswers());
        assertEquals(1, scores.getAllScores().size());
    }

    @Test
    public void scoresListEachPlayedCategoryWithItsPercent() {
        SoundManager.setSoundEnabled(false);
        playCategoryOne();
        ScoresActivity scores = start(ScoresActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScoresActivity.class));
        ListView list = scores.getListView();
        assertEquals(1, list.getCount());
        // 4 correct out of 5 is shown as 80%.
        assertEquals(Arrays.asList("Столицы регионов", "4 / 5", "80%"), texts(list.getChildAt(0)));
    }

    @Test
    public void categoriesListTheQuizzesAndATapPlaysOne() {
        CategoriesActivity categories = start(CategoriesActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoriesActivity.class));
        ListView list = categories.getListView();
        assertEquals(Arrays.asList("Столицы регионов", "Федеральные округа", "Природа и география"), texts(list));
        // The click passes the adapter's item id for row 1, and the intent it starts must ask for
        // category 2.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent play = nextStarted(categories);
        assertEquals(QuestionActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("categoryId", 0));
    }

    @Test
    public void optionsShowAndStoreTheSoundChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionsActivity.class);
        PreferencesDao preferences = new PreferencesDao(RuntimeEnvironment.getApplication());
        CheckBox sound = (CheckBox) start(OptionsActivity.class, intent).findViewById(R.id.enableSound);
        // Sound starts enabled. Each click stores the new choice in PreferencesDao at once, and a
        // freshly started OptionsActivity shows the stored choice.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(preferences.isSoundOn());

        sound = (CheckBox) start(OptionsActivity.class, intent).findViewById(R.id.enableSound);
        assertFalse(sound.isChecked());
        sound.performClick();
        assertTrue(preferences.isSoundOn());
    }
}
