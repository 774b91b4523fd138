/*
 * Saves a member with four cleans, opens the main screen and switches to the me tab. It checks
 * that the count is shown and that each of the five items opens its screen or toasts. The privacy
 * and agreement items open the same web screen, told apart only by the title and URL in the
 * bundle.
 */
package com.welnevex.cleanapp.fragment.me;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Member;

import org.junit.Test;

public class MeFragmentTest extends AppTest {

    @Test
    public void showsTheCountAndOpensEachItem() {
        Member member = new Member();
        member.cleanNumber = 4;
        // Saved before the main screen starts, so the tab reads count 4.
        AppUtils.saveMember(member);
        startMain();
        click(R.id.tab_me);

        assertEquals("您的手机已持续优化了4次", text(R.id.txt_cleanapp_size));
        click(R.id.btn_me_item1);
        assertOpened(MeAboutFragment.class);
        click(R.id.btn_me_item2);
        // The second item opens no screen; it only toasts that the app is up to date.
        assertEquals("您当前已是最新版本。", toast());
        click(R.id.btn_me_item3);
        assertOpened(MeSubInfoFragment.class);
        click(R.id.btn_me_item4);
        // The fourth and fifth items open the same screen with different title and URL extras.
        Bundle privacy = assertOpened(MeUserFragment.class);
        assertEquals("隐私政策", privacy.getString("INTENT_KEY1"));
        assertEquals("http://app.example/Sclean-Privacy-clause.html", privacy.getString("INTENT_KEY2"));
        click(R.id.btn_me_item5);
        Bundle agreement = assertOpened(MeUserFragment.class);
        assertEquals("用户协议", agreement.getString("INTENT_KEY1"));
        assertEquals("http://app.example/Sclean-User-agreement.html", agreement.getString("INTENT_KEY2"));
    }
}
