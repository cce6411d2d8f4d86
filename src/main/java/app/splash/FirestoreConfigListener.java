package app.splash;

import com.lansatia.applock.SplashActivity;
import com.lansatia.applock.api.RetrofitServiceAds;
import com.lansatia.applock.model.FstoreModel;
import com.lansatia.applock.model.ResponseAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads the app config document from Firestore and requests the ads
 * config from its live base url.
 */
public final class FirestoreConfigListener implements OnCompleteListener<oa.o_2> {

    public final SplashActivity activity;

    public FirestoreConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<oa.o_2> task) {
        if (task.isSuccessful()) {
            // Every document is scanned; only those whose b.a.e() is "app_data" are used, and each
            // match repeats the work below.
            for (oa.n_2 documentSnapshot : Objects.requireNonNull(task.getResult())) {
                if (documentSnapshot.b.a.e().equals("app_data")) {
                    Object document = documentSnapshot.b();
                    qf.l_2.u(document != null, "Object in a QueryDocumentSnapshot should be non-null");
                    SplashActivity.fstoreModel = (FstoreModel) document;
                    SplashActivity.fstoreModel.toString();
                    SplashActivity.imageBaseUrl = SplashActivity.fstoreModel.getBase_url();
                    SplashActivity.baseUrl = SplashActivity.fstoreModel.getBase_url_qureka();
                    SplashActivity.adsBaseUrl = SplashActivity.fstoreModel.getBase_url_live();
                    // Without a live base url there is nothing to request, so the splash moves on;
                    // continue still scans the remaining documents.
                    if (SplashActivity.adsBaseUrl == null || SplashActivity.adsBaseUrl.equals("")) {
                        activity.startNextScreen();
                        continue;
                    }
                    String packageName = activity.getPackageName();
                    // Built once and shared through RetrofitClient, so its base url stays the one
                    // seen first even if a later document differs.
                    if (RetrofitClient.retrofit == null) {
                        try {
                            dg.b_2 interceptor = new dg.b_2();
                            interceptor.b = 4;
                            qf.x_2.a_2 client = new qf.x_2.a_2();
                            TimeUnit unit = TimeUnit.SECONDS;
                            mf.c_2.e(unit, "unit");
                            client.t = rf.c_2.b(unit);
                            client.s = rf.c_2.b(unit);
                            client.c.add(interceptor);
                            qf.x_2 newClient = new qf.x_2(client);

                            RetrofitClient.retrofit = new Retrofit.Builder()
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .baseUrl(SplashActivity.adsBaseUrl)
                                    .client(newClient)
                                    .build();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A fresh service and call are made on every match; AdsResponseCallback
                    // decides what the splash does next.
                    SplashActivity.apiService = RetrofitClient.retrofit.create(RetrofitServiceAds.class);
                    Call<ResponseAds> call = SplashActivity.apiService.getAds(packageName);
                    call.enqueue(new AdsResponseCallback(activity));
                }
            }
        } else {
            // A failed read sends the splash on without any ads config.
            task.getException();
            activity.startNextScreen();
        }
    }
}
