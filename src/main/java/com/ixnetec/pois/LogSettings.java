/*
 * A module that writes event records to logs/event.log under the app's files folder. log turns
 * each record into one line and hands it to a LogFileWriter built for that path. Write and close
 * failures are only reported through Logger, so callers never see them.
 */
package com.ixnetec.pois;

import java.io.File;

/**
 * The "logger_module": writes event records as lines of a log file.
 */
public class LogSettings extends BaseModule {
    private final LogState logState = new LogState();
    private final File logFile;
    private final LogFileWriter writer;
    private NameBean server;

    public LogSettings(AppContext context, String name) {
        super(context, name);
        // The path is fixed at construction; applySettings prepares its parent folders.
        logFile = new File(context.getFilesDir(), "logs/event.log");
        writer = new LogFileWriter(this, logFile.getPath());
    }

    /**
     * Where the log is meant to be sent.
     */
    public void setServer(NameBean server) {
        this.server = server;
    }

    public LogState getLogState() {
        return logState;
    }

    public File getLogFile() {
        return logFile;
    }

    public void applySettings() {
        FileHelper.ensureParentDirs(logFile);
    }

    public void log(LogRecord record) {
        // The line is written at the moment of this call, but its time is the one the record got
        // when it was created.
        try {
            writer.writeLine(record.toLine());
        } catch (AppException3 e) {
            Logger.logError(e);
        }
    }

    /**
     * Closes the file so that what was written is complete on disk.
     */
    public void flush() {
        try {
            writer.close();
        } catch (AppException3 e) {
            Logger.logError(e);
        }
    }
}
