/*
 * Checks the result screen for each key it can receive. "0", "1" and "2" show fixed texts, and any
 * other value is shown as a cleaned size. Every key shows the saved clean count and a next button
 * that opens a key-specific screen and finishes this one. Back also closes it.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Member;

import org.junit.Test;

public class CleanResultFragmentTest extends AppTest {

    /**
     * Puts the key under INTENT_KEY1, where the cleaning screens also put it.
     */
    private void open(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", key);
        open(CleanResultFragment.class, bundle);
    }

    @Test
    public void eachKeyShowsItsTextAndOffersItsNextScreen() {
        Member member = new Member();
        member.cleanNumber = 3;
        // The saved count of 3 must appear in the summary line for every key.
        AppUtils.saveMember(member);
        // The last case is not one of the fixed keys, so its value is shown as the size that was
        // cleaned.
        String[][] cases = {{"0", "手机已加速100%"}, {"1", "微信已清理垃圾100%"}, {"2", "已清理QQ100%垃圾"},
                {"1.5MB", "1.5MB垃圾已经清理"}};
        // Next screens in case order: key "0" leads to WeChat, "1" to QQ, "2" to files, and a size
        // to the launcher cleaner.
        Class<?>[] next = {CleanWechatFragment.class, CleanQQFragment.class, CleanFileFragment.class, CleanAirpotFragment.class};
        for (int i = 0; i < cases.length; i++) {
            open(cases[i][0]);
            assertEquals(cases[i][1], text(R.id.result_content));
            assertEquals("您已连续清理3次,打败了全国98%的人!", text(R.id.result_next_data));
            click(R.id.btn_result_next);
            assertOpened(next[i].asSubclass(Fragment.class));
            assertTrue(activity().isFinishing());
        }
    }

    @Test
    public void backClosesTheScreen() {
        open("0");
        back();
        assertTrue(activity().isFinishing());
    }
}
