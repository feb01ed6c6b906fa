/*
 * Activity whose only work is to pass itself to ZohoDeskAPIImpl.handleIAMRedirection right after
 * the base onCreate; onCreate is final so subclasses cannot replace this.
 */
package com.zoho.desk.asap.api.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

public class IAMRedirectionActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZohoDeskAPIImpl.getInstance().handleIAMRedirection(this);
    }
}
