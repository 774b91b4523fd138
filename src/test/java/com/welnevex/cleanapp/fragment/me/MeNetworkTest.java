/*
 * Tests the feedback form and the user request against the test backend. Invalid forms must toast
 * their reason and store nothing. A valid form is stored verbatim and closes the screen. A refused
 * or failed submit must toast, keep the text and leave the screen open. The user request must log
 * the nickname on success and toast on failure. The count recorded before each test lets every
 * check look only at entries added by that test.
 */
package com.welnevex.cleanapp.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The feedback form and the user read, through the backend stand-in.
 */
public class MeNetworkTest extends AppTest {
    /**
     * Feedback entries already present before the test; new entries start at this index.
     */
    private int stored;

    @Before
    public void startBackend() throws Exception {
        stored = backend().feedbacks().size();
    }

    private void submit(String content, String phone) {
        ((TextView) view(R.id.me_sub_content)).setText(content);
        ((TextView) view(R.id.me_sub_phone)).setText(phone);
        click(R.id.btn_me_subinfo);
    }

    @Test
    public void invalidFormsToastAndSendNothing() throws Exception {
        open(MeSubInfoFragment.class, new Bundle());
        String[][] cases = {{"", "13800138000", "请输入反馈内容"}, {"很好用", "", "请输入联系方式"},
                {"很好用", "1380013800", "手机号错误"}, {new String(new char[201]).replace('\0', '好'), "13800138000", "反馈内容已超过字数限制"}};
        for (String[] form : cases) {
            submit(form[0], form[1]);
            assertEquals(form[2], toast());
        }
        // Gives any request that might have been sent time to arrive before counting the stored
        // entries.
        Thread.sleep(300);
        idle();
        assertEquals(stored, backend().feedbacks().size());
        assertFalse(activity().isFinishing());
    }

    @Test
    public void validFormIsStoredAndClosesTheScreen() throws Exception {
        open(MeSubInfoFragment.class, new Bundle());
        // Angle brackets must reach the backend unchanged.
        submit("清理<很快>", "13800138000");
        waitFor(() -> "反馈成功".equals(toast()));

        // The first entry added by this test sits at index stored.
        Map<String, String> entry = backend().feedbacks().get(stored);
        assertEquals("清理<很快>", entry.get("content"));
        assertEquals("13800138000", entry.get("contact"));
        assertTrue(activity().isFinishing());
    }

    @Test
    public void refusedOrFailedFormStaysOpen() throws Exception {
        open(MeSubInfoFragment.class, new Bundle());
        // Content of only spaces passes the empty-content check and reaches the backend, which
        // answers with a failure toast; the screen stays open.
        submit("   ", "13800138000");
        waitFor(() -> toast() != null);
        assertTrue(toast(), toast().startsWith("提交申请失败"));
        assertFalse(activity().isFinishing());

        // Clears the previous toast so the next wait sees only the new one.
        ShadowToast.reset();
        withBackendDown(() -> {
            submit("清理很快", "13800138000");
            waitFor(() -> toast() != null);
            return null;
        });
        assertTrue(toast(), toast().startsWith("提交申请失败"));
        // A failed submit must not clear what the user typed.
        assertEquals("清理很快", ((TextView) view(R.id.me_sub_content)).getText().toString());
        assertFalse(activity().isFinishing());
        assertEquals(stored, backend().feedbacks().size());
    }

    @Test
    public void userReadLogsTheNicknameOrToastsTheFailure() throws Exception {
        // The view is null because success is only written to the log under tag "cleanapp", which
        // the wait below reads.
        MeHomePresenter presenter = new MeHomePresenter(new MeHomeModel(), null);
        presenter.getLoginBusinessUser();
        waitFor(() -> ShadowLog.getLogsForTag("cleanapp").stream().anyMatch(log -> log.msg.equals("获取到了数据：清理用户")));

        withBackendDown(() -> {
            presenter.getLoginBusinessUser();
            waitFor(() -> toast() != null);
            return null;
        });
        assertTrue(toast(), toast().startsWith("获取失败"));
    }
}
