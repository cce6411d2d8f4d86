package app.network;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit instance that the splash builds on first use and reuses for the process.
 */
public class RetrofitClient {
    public static Retrofit retrofit;
}
