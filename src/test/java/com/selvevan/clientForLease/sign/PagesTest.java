package com.selvevan.clientForLease.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.shop.PointsMallAty;
import com.selvevan.clientForLease.activity.questionnaire.QuestionSurveyAty;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class PagesTest extends LeaseTest {

    /** Every question type shows; answers go to /newQuestionnaireUserChoose/save; the points page follows. */
    @Test
    public void answerQuestionnaire() throws Exception {
        Activity aty = openSurvey();
        String shown = texts(aty.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Q1.您对目前的住房满意吗(单选题)*"));
        assertTrue(shown, shown.contains("Q2.您关注哪些配套 (多选题:最多选2项)"));
        assertTrue(shown, shown.contains("Q3.您从哪里得知我们 (单选填空题)"));
        assertTrue(shown, shown.contains("Q4.您对我们的建议 (填空题)*"));
        assertTrue(shown, shown.contains("Q5.请按重要程度排序 (排序题)"));
        assertTrue(shown, shown.contains("Q6.您喜欢哪种户型(图片题)"));

        option(aty, 0, R.id.single_RG, 1).performClick();
        option(aty, 1, R.id.multiple_RG, 0).performClick();
        option(aty, 1, R.id.multiple_RG, 2).performClick();
        View fill = question(aty, 2).findViewById(R.id.desc_ET);
        assertEquals(View.GONE, fill.getVisibility());
        option(aty, 2, R.id.fill_RG, 1).performClick();
        assertEquals(View.VISIBLE, fill.getVisibility());
        ((EditText) fill).setText("小区广告");
        ((EditText) question(aty, 3).findViewById(R.id.suggest_ET)).setText("希望增加停车位");
        option(aty, 4, R.id.sort_RG, 1).performClick();
        option(aty, 4, R.id.sort_RG, 0).performClick();
        option(aty, 5, R.id.pic_RG, 0).performClick();
        idle();
        click(aty, R.id.foot_Submit_STV);

        JSONObject body = new JSONObject(request("/entry/newQuestionnaireUserChoose/save").body);
        assertEquals("1001", body.getString("questionnaireId"));
        assertEquals("1024", body.getString("customerId"));
        JSONArray problems = body.getJSONArray("problemList");
        assertEquals(6, problems.length());
        assertEquals("A12", answer(problems, "P1", 0).getString("id"));
        assertEquals("C", answer(problems, "P2", 1).getString("answerOptions"));
        assertEquals("小区广告", answer(problems, "P3", 0).getString("answerContent"));
        assertEquals("希望增加停车位", answer(problems, "P4", 0).getString("answerContent"));
        assertEquals("2", answer(problems, "P5", 0).getString("sort"));
        assertEquals("A61", answer(problems, "P6", 0).getString("id"));

        Activity done = follow();
        assertTrue(text(done, R.id.desc_Tv).contains("您的50积分已到账"));
        click(done, R.id.points_mall_LLT);
        assertEquals(PointsMallAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A required question left unanswered stops the submit and names the question. */
    @Test
    public void questionnaireNeedsRequiredAnswers() {
        Activity aty = openSurvey();
        click(aty, R.id.foot_Submit_STV);
        assertEquals("第1题未答!", toast());
        option(aty, 0, R.id.single_RG, 0).performClick();
        click(aty, R.id.foot_Submit_STV);
        assertEquals("第4题未答!", toast());
        ((EditText) question(aty, 3).findViewById(R.id.suggest_ET)).setText(" ");
        click(aty, R.id.foot_Submit_STV);
        assertEquals("第4题未答!", toast());
        assertNull(server.last("/entry/newQuestionnaireUserChoose/save"));
    }

    private Activity openSurvey() {
        login();
        Intent intent = new Intent();
        intent.putExtra("isWho", "GoQuestionAty");
        intent.putExtra("value", "1001");
        Activity aty = launch(QuestionSurveyAty.class, intent);
        waitFor("questions", () -> ((RecyclerView) aty.findViewById(R.id.data_Rv)).getChildCount() == 6);
        return aty;
    }

    private static View question(Activity aty, int index) {
        return ((RecyclerView) aty.findViewById(R.id.data_Rv)).getChildAt(index);
    }

    private static View option(Activity aty, int index, int groupId, int option) {
        return ((ViewGroup) question(aty, index).findViewById(groupId)).getChildAt(option);
    }

    private static JSONObject answer(JSONArray problems, String id, int index) throws Exception {
        for (int i = 0; i < problems.length(); i++) {
            if (id.equals(problems.getJSONObject(i).getString("id"))) {
                return problems.getJSONObject(i).getJSONArray("answerList").getJSONObject(index);
            }
        }
        throw new AssertionError("no answer for " + id);
    }
}
