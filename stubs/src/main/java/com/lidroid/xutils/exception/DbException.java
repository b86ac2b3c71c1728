package com.lidroid.xutils.exception;

/** Stands in for xUtils 2's DbException (not in a registry): a failed download-database operation. */
public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
