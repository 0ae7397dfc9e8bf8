/*
 * Appends lines of text to one log file, taking an exclusive file lock around each write.
 * writeLine first calls ensureFileExists, which recreates a missing file and its parent
 * directories after closing any stale stream, and records the creation time in the settings' log
 * state. It then opens the stream lazily through open when neither writer nor channel is held.
 * close shuts both handles and nulls them, so a later writeLine reopens. I/O failures surface as
 * AppException3 with code 10.
 */
package com.ixnetec.pois;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class LogFileWriter {

    private String filePath;
    /**
     * Writer and channel are set together in open from the same FileOutputStream and nulled in
     * close, so both null means the file is not open.
     */
    private BufferedWriter writer;
    private FileChannel fileChannel;
    private LogSettings settings;

    public LogFileWriter(LogSettings settings, String filePath) {
        this.filePath = filePath;
        this.settings = settings;
    }

    /**
     * Write single line to file
     *
     * @param line source
     * @throws AppException3 for error message
     */
    public synchronized void writeLine(String line) throws AppException3 {
        // Runs before the open check so a file deleted between writes is recreated and its stream
        // reopened below, instead of writing into the removed file.
        ensureFileExists(new File(filePath));

        // After close() both handles are null, so the next call reopens the file in append mode.
        if (fileChannel != null || writer != null) {
            //do nothing
        } else {
            open();
        }
        FileLock fileLock = null;
        try {
            if (fileChannel != null) {
                // lock() blocks until an exclusive lock on the whole file is granted; because the
                // method is synchronized, two threads of this writer never ask for overlapping
                // locks, which FileChannel rejects within one JVM.
                fileLock = fileChannel.lock();
            }
            writer.write(line);
            writer.newLine();
            // Flushing while the lock is held pushes the buffered characters to the file before
            // the lock is released in finally.
            writer.flush();
        } catch (Exception e) {
            Logger.logError(e);
            throw new AppException3(10,
                    "record a log error failed");
        } finally {
            // Release runs whether or not the write failed; if release itself throws, its
            // AppException3 replaces any exception from the try block.
            try {
                if (fileLock != null) {
                    fileLock.release();
                }
            } catch (Exception e) {
                Logger.logError(e);
                throw new AppException3(10,
                        "file release failed");
            }
        }
    }

    /**
     * @throws AppException3 when close file
     */
    public void close() throws AppException3 {
        try {
            // Each handle is nulled right after closing so writeLine will reopen it; if closing
            // the channel throws, the writer stays open and non-null.
            if (fileChannel != null) {
                fileChannel.close();
                fileChannel = null;
            }
            if (writer != null) {
                writer.close();
                writer = null;
            }
        } catch (IOException e) {
            Logger.logError(e);
            throw new AppException3(10,
                    "BufferedWriter close error");
        }
    }

    public void open() throws AppException3 {
        try {
            // Opens in append mode, so a reopen after close() keeps the lines already written.
            FileOutputStream fileOutputStream = new FileOutputStream(filePath, true);
            // The channel and the writer share one stream, so the lock taken on this channel
            // guards the same file the writer appends to.
            fileChannel = fileOutputStream.getChannel();
            writer = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
        } catch (IOException e) {
            Logger.logError(e);
            throw new AppException3(10,
                    "create FileWriter failed");
        }
    }

    /**
     * @param logFile check parent files
     * @throws AppException3 for error message
     */
    private void ensureFileExists(File logFile) throws AppException3 {
        // A null file is skipped, and an existing file leaves the open stream untouched.
        if (logFile != null && !logFile.exists()) {
            // A stream still open on the deleted file is closed, so the next write reopens it.
            close();
            FileHelper.ensureParentDirs(logFile);
            try {
                boolean result = logFile.createNewFile();
                // createNewFile returns false if the file appeared in the meantime, and then no
                // creation time is recorded.
                if (result) {
                    settings.getLogState()
                            .setCreatedTime(System.currentTimeMillis());
                }
            } catch (IOException e) {
                throw new AppException3(10,
                        "create log file failed");
            }

        }
    }

}
