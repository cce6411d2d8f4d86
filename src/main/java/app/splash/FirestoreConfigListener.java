/*
 * Handles a Firestore query result by looking for the "app_data" document and storing its model
 * and three base urls in SplashActivity statics. It builds the shared Retrofit instance once on
 * the live url and enqueues the ads request with AdsResponseCallback. The callback carries the
 * flow on from there. A failed query, no matching document, an empty live url or a client build
 * error each call startNextScreen instead.
 */
package app.splash;

import com.lansatia.applock.SplashActivity;
import com.lansatia.applock.api.RetrofitServiceAds;
import com.lansatia.applock.model.FstoreModel;
import com.lansatia.applock.model.ResponseAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.network.RetrofitClient;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads the app config document from Firestore and requests the ads
 * config from its live base url.
 */
public final class FirestoreConfigListener implements OnCompleteListener<QuerySnapshot> {

    /**
     * The splash screen that is told to move on and that AdsResponseCallback later fills in.
     */
    public final SplashActivity activity;

    public FirestoreConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            // Every document is scanned; only those whose id is "app_data" are used, and each
            // match repeats the work below.
            boolean found = false;
            // A successful task with a null result throws NullPointerException here rather than
            // reaching startNextScreen.
            for (QueryDocumentSnapshot documentSnapshot : Objects.requireNonNull(task.getResult())) {
                if (documentSnapshot.getId().equals("app_data")) {
                    found = true;
                    Object document = documentSnapshot.toObject(FstoreModel.class);
                    // The mapped model stays in a static field so other splash code can read it
                    // after this callback returns.
                    SplashActivity.fstoreModel = (FstoreModel) document;
                    SplashActivity.imageBaseUrl = SplashActivity.fstoreModel.getBase_url();
                    SplashActivity.baseUrl = SplashActivity.fstoreModel.getBase_url_qureka();
                    SplashActivity.adsBaseUrl = SplashActivity.fstoreModel.getBase_url_live();
                    // Without a live url there is nothing to request. The splash moves on, and the
                    // loop continues with the remaining documents.
                    if (SplashActivity.adsBaseUrl == null || SplashActivity.adsBaseUrl.equals("")) {
                        activity.startNextScreen();
                        continue;
                    }
                    String packageName = activity.getPackageName();
                    // The Retrofit instance is built once and then reused, even if a later read
                    // stores a different adsBaseUrl.
                    if (RetrofitClient.retrofit == null) {
                        try {
                            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                            // BODY level logs full request and response bodies.
                            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                            OkHttpClient.Builder client = new OkHttpClient.Builder();
                            TimeUnit unit = TimeUnit.SECONDS;
                            // Both the read and connect timeouts are 60 seconds.
                            client.readTimeout(60, unit);
                            client.connectTimeout(60, unit);
                            client.addInterceptor(interceptor);
                            OkHttpClient newClient = client.build();

                            // Retrofit rejects a malformed base url or one not ending in '/' by
                            // throwing. The catch then moves the splash on.
                            RetrofitClient.retrofit = new Retrofit.Builder()
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .baseUrl(SplashActivity.adsBaseUrl)
                                    .client(newClient)
                                    .build();
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.startNextScreen();
                            continue;
                        }
                    }
                    SplashActivity.apiService = RetrofitClient.retrofit.create(RetrofitServiceAds.class);
                    // The app's package name is the only argument sent with the ads request.
                    Call<ResponseAds> call = SplashActivity.apiService.getAds(packageName);
                    call.enqueue(new AdsResponseCallback(activity));
                }
            }
            // A read without the "app_data" document has nothing to act on, so the splash moves on.
            if (!found) {
                activity.startNextScreen();
            }
        } else {
            task.getException();
            // A failed query moves straight to the next screen.
            activity.startNextScreen();
        }
    }
}
