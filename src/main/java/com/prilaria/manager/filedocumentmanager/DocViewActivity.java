package com.prilaria.manager.filedocumentmanager;

import androidx.appcompat.app.AppCompatActivity;

public class DocViewActivity extends AppCompatActivity {
}
