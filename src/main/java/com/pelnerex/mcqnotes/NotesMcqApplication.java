/*
 * Creates the single DataRepository in onCreate and exposes it, with the application itself,
 * through the static instance; both stay null until the platform has run onCreate.
 */
package com.pelnerex.mcqnotes;

import android.app.Application;

import com.pelnerex.mcqnotes.data.DataRepository;

public class NotesMcqApplication extends Application {
    private static NotesMcqApplication instance;
    private DataRepository repository;

    public static NotesMcqApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        repository = new DataRepository(this);
    }

    public DataRepository getRepository() {
        return repository;
    }
}
