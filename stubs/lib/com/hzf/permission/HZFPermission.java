/*
 * Stand-in for the HZFPermission library, which no registry here serves: asks the system for
 * runtime permissions through a fragment and reports the user's answer.
 */
package com.hzf.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.hzf.permission.callback.PermissionCallBack;

public class HZFPermission {
    private final Builder builder;

    private HZFPermission(Builder builder) {
        this.builder = builder;
    }

    /**
     * Answers true at once when all are granted; else asks the user and answers with the choice.
     */
    public void request() {
        for (String permission : builder.permissions) {
            if (ContextCompat.checkSelfPermission(builder.fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment request = new RequestFragment();
                request.builder = builder;
                builder.fragment.getChildFragmentManager().beginTransaction().add(request, null).commitNow();
                request.requestPermissions(builder.permissions, 1);
                return;
            }
        }
        builder.callBack.permissionCallBack(true);
    }

    /**
     * Receives the system's answer for the fragment that asked.
     */
    public static class RequestFragment extends Fragment {
        Builder builder;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commit();
            if (!granted && builder.goToSetting) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + requireContext().getPackageName()));
                startActivity(intent);
            }
            builder.callBack.permissionCallBack(granted);
        }
    }

    public static class Builder {
        private final Fragment fragment;
        private boolean goToSetting;
        private String[] permissions = new String[0];
        private PermissionCallBack callBack;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * With true, a refusal also opens the app's settings page.
         */
        public Builder ifGoToSetting(boolean goToSetting) {
            this.goToSetting = goToSetting;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setPermissionCallBack(PermissionCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public HZFPermission build() {
            return new HZFPermission(this);
        }
    }
}
