/*
 * Tests the me tab's web and about screens. The user page must take its toolbar title and URL from
 * the bundle. The description page must load a fixed URL. Both web views must load followed links
 * themselves. Back must close the user and about screens.
 */
package com.welnevex.cleanapp.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;

import org.junit.Test;

/**
 * The web pages and the about screen of the me tab.
 */
public class MePagesTest extends AppTest {

    @Test
    public void userPageShowsItsTitleAndUrlAndKeepsLinksInside() {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", "隐私政策");
        bundle.putString("INTENT_KEY2", "http://app.example/Sclean-Privacy-clause.html");
        open(MeUserFragment.class, bundle);

        assertEquals("隐私政策", ((Toolbar) view(R.id.toolbar)).getTitle().toString());
        WebView page = (WebView) view(R.id.me_desc_webview);
        assertEquals("http://app.example/Sclean-Privacy-clause.html", shadowOf(page).getLastLoadedUrl());
        // Returning true means the page's client takes the link, and it loads the link in the same
        // WebView, so it becomes the last loaded URL.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://app.example/more.html"));
        assertEquals("http://app.example/more.html", shadowOf(page).getLastLoadedUrl());
        back();
        assertTrue(activity().isFinishing());
    }

    @Test
    public void descPageLoadsItsFixedPage() {
        // No extras are passed; the URL checked below is fixed in the screen.
        open(MeDescFragment.class, new Bundle());
        WebView page = (WebView) view(R.id.me_desc_webview);
        assertEquals("http://site.example/", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://site.example/a"));
        assertEquals("http://site.example/a", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsAndBackCloses() {
        open(MeAboutFragment.class, new Bundle());
        // Only checks that the about screen's toolbar is shown before back closes it.
        assertTrue(view(R.id.toolbar).isShown());
        back();
        assertTrue(activity().isFinishing());
    }
}
