// Stand-in for the InMobi SDK's internal error event that MiscUtils names: called members only.
package com.inmobi.media;

public class hg_2 {
    public final Exception exception;

    public hg_2(Exception exception) {
        this.exception = exception;
    }
}
