/*
 * Calls the main presenter's index request against the test backend through an anonymous view that
 * only records ad data. A successful call must hand the view a non-null result. With the backend
 * down, the same call must toast a failure message.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import static org.junit.Assert.assertTrue;

import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.bean.ResultIndexData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MainPresentTest extends AppTest {

    @Test
    public void indexReachesTheViewOrTheFailureToasts() throws Exception {
        // Starts the backend before the presenter's first request.
        backend();
        List<ResultIndexData> received = new ArrayList<>();
        // Only onResultAdData matters here; the other callbacks are left empty.
        MainPresent presenter = new MainPresent(new MainModel(), new MainView() {
            @Override
            public void onResultAdData(ResultIndexData data) {
                received.add(data);
            }

            @Override
            public void setHotList(long sum, List<ResultIndexData.BenefitData> benefit) {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        });
        presenter.getIndex();
        // The request completes asynchronously, so the test polls until the view has been called.
        waitFor(() -> !received.isEmpty());
        assertTrue(received.get(0) != null);

        withBackendDown(() -> {
            // The same presenter is reused, so only the backend's state differs between the two
            // calls.
            presenter.getIndex();
            waitFor(() -> toast() != null);
            return null;
        });
        assertTrue(toast(), toast().startsWith("获取失败"));
    }
}
