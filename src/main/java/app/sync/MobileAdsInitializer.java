/*
 * Coroutine body that registers an AdsInitListener with a shared settings object from the ads SDK
 * and starts its setup with the main activity as context. Under the first lock it checks flags c
 * and d: with c set the listener is only added to list b, and with d set d() is called instead;
 * otherwise c is set, the listener is added and setup goes on. Under the second lock it passes the
 * activity in, installs two callbacks, sends any request configuration, then runs the final step
 * on an executor or on the calling thread, as two stored settings and the Ka flag decide.
 */
package app.sync;

import P1.q_2;
import W1.M0_2;
import W1.N0_2;
import W1.O0_2;
import W1.b1_2;
import a2.b_2;
import a2.i_2;
import adsconfig.AdsSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.g9;
import com.google.android.gms.internal.ads.w8;
import com.calterel.heartfaceswatchface.MainActivity;

public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MobileAdsInitializer(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MobileAdsInitializer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Makes a new instance for this continuation and runs its body straight away. The result
        // is always Unit.
        MobileAdsInitializer initializer = (MobileAdsInitializer) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.activity;
        AdsInitListener listener = new AdsInitListener();
        O0_2 ads = O0_2.e();
        Object lock = ads.a;
        // Registers the listener and starts the ads setup only once
        initialize: {
            // Reading and setting c under one lock means two concurrent callers cannot both go on
            // to setup; the second finds c set and only adds its listener.
            synchronized (lock) {
                if (ads.c) {
                    ads.b.add(listener);
                    break initialize;
                }
                if (ads.d) {
                    ads.d();
                    break initialize;
                }
                ads.c = true;
                ads.b.add(listener);
            }
            // Reached only on the path that goes on to setup; the early exits above never use the
            // activity.
            if (activity == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (ads.e) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ads.c(activity);
                    ads.f.U2(new N0_2(ads));
                    ads.f.P0(new Sb());
                    q_2 requestConfig = ads.g;
                    // The configuration is sent only when either of its two values differs from
                    // -1; with both at -1 this call is skipped.
                    if (requestConfig.a != -1 || requestConfig.b != -1) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ads.f.R1(new b1_2(requestConfig));
                        } catch (RemoteException ex) {
                            i_2.e("Unable to set request configuration parcel.", ex);
                        }
                    }
                } catch (RemoteException ex) {
                    // A failure earlier in the try skips its remaining calls but still reaches
                    // E8.a and the thread choice below.
                    i_2.h("MobileAdsSettingManager initialization failed", ex);
                }
                E8.a(activity);
                // Picks the thread the ads setup runs on
                dispatch: {
                    // The background path needs both the g9.a setting and the Ka flag; it hands
                    // the activity to M0_2 with argument 0 on executor b_2.a.
                    if ((Boolean) g9.a.l()) {
                        w8 flag = E8.Ka;
                        if ((Boolean) AdsSettings.instance.flags.a(flag)) {
                            i_2.b("Initializing on bg thread");
                            b_2.a.execute(new M0_2(ads, activity, 0));
                            break dispatch;
                        }
                    }
                    // Otherwise executor b_2.b with argument 1 is used only when g9.b and Ka both
                    // hold; every other case runs ads.b(activity) on the calling thread while
                    // still holding the ads.e lock.
                    if ((Boolean) g9.b.l()) {
                        w8 flag = E8.Ka;
                        if ((Boolean) AdsSettings.instance.flags.a(flag)) {
                            b_2.b.execute(new M0_2(ads, activity, 1));
                        } else {
                            i_2.b("Initializing on calling thread");
                            ads.b(activity);
                        }
                    } else {
                        i_2.b("Initializing on calling thread");
                        ads.b(activity);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
