package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zaaa;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.cloudmessaging.zza;
import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.android.gms.internal.cloudmessaging.zzm;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.firebase_auth_api.zzacx;
import com.google.android.gms.internal.firebase_auth_api.zzadc;
import com.google.android.gms.internal.firebase_auth_api.zzadd;
import com.google.android.gms.internal.firebase_auth_api.zzade;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.internal.firebase_auth_api.zzalg;
import com.google.android.gms.internal.firebase_auth_api.zzpg;
import com.google.android.gms.internal.firebase_auth_api.zzph;
import com.google.android.gms.internal.firebase_auth_api.zzpp;
import com.google.android.gms.internal.firebase_auth_api.zzpz;
import com.google.android.gms.internal.firebase_auth_api.zzq;
import com.google.android.gms.internal.firebase_auth_api.zzqa;
import com.google.android.gms.internal.firebase_auth_api.zzuf;
import com.google.android.gms.internal.firebase_auth_api.zzw;
import com.google.android.gms.internal.firebase_auth_api.zzwk;
import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwp;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.internal.measurement.zzmv;
import com.google.android.gms.internal.measurement.zzmw;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.internal.measurement.zzog;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzkg;
import com.google.android.gms.internal.play_billing.zzko;
import com.google.android.gms.internal.play_billing.zzkt;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.gms.internal.play_billing.zzld;
import com.google.android.gms.internal.play_billing.zzlg;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzjr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.ShortBufferException;

/**
 * One class serves many unrelated callbacks. mode selects the branch inside the switching methods,
 * and delegate and handle hold different types in each mode. Methods that do not switch cast the
 * fields directly, so each one only works on an instance built by the matching constructor.
 * Otherwise it fails with a ClassCastException.
 */
public final class ServiceDispatcher implements EntryFilter, OnCompleteListener, zzwk, zzay, Continuation, zzdr, ReadTask, DispatchTask, zzo, RemoteCall, zzpg, zzjr, ValueProvider {
    // Selects which of the behaviours below this instance carries out; each constructor sets its own value.
    public final byte mode;
    public Object delegate;
    public Object handle;

    /**
     * Accepts either a platform Messenger binder or the IMessengerCompat binder, and sets exactly
     * one of delegate and handle. Any other descriptor is logged and fails with a RemoteException.
     * That exception, like one from getInterfaceDescriptor, reaches the caller undeclared through
     * sneakyThrow.
     */
    public ServiceDispatcher(IBinder binder) {
        this.mode = (byte) 22;
        try {
            String interfaceDescriptor = binder.getInterfaceDescriptor();
            if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
                this.delegate = new Messenger(binder);
                this.handle = null;
            } else {
                if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                    Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                    throw new RemoteException();
                }
                this.handle = new zzd(binder);
                this.delegate = null;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public ServiceDispatcher(Object handle, Object delegate, byte mode) {
        this.mode = mode;
        this.handle = handle;
        this.delegate = delegate;
    }

    /**
     * The boolean is never read; it only keeps this signature apart from the one above, which
     * takes handle first.
     */
    public ServiceDispatcher(Object delegate, Object handle, boolean flag, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.handle = handle;
    }

    public ServiceDispatcher() {
        this.mode = (byte) 7;
    }

    /**
     * handle gets the zzqa key agreement, or a DescriptorInfo if that throws, so construction
     * never fails here.
     */
    public ServiceDispatcher(ApiRequest apiRequest) {
        this.mode = (byte) 23;
        this.delegate = apiRequest;
        Object keyAgreement;
        try {
            keyAgreement = zzqa.b();
        } catch (GeneralSecurityException e) {
            keyAgreement = new DescriptorInfo((byte) 6);
        }
        this.handle = keyAgreement;
    }

    /**
     * Maps curve ordinals 0, 1 and 2 to P-256 with SHA-256, P-384 with SHA-384 and P-521 with
     * SHA-512. Any other curve is rejected. Note that this constructor takes handle first: handle
     * gets the ApiRequest and delegate the curve.
     */
    public static ServiceDispatcher createForCurve(zzadc curve) throws GeneralSecurityException {
        int ordinal = curve.ordinal();
        if (ordinal == 0) {
            return new ServiceDispatcher(new ApiRequest((byte) 22, "HmacSha256", false), zzadc.NIST_P256, (byte) 21);
        } else if (ordinal == 1) {
            return new ServiceDispatcher(new ApiRequest((byte) 22, "HmacSha384", false), zzadc.NIST_P384, (byte) 21);
        } else if (ordinal == 2) {
            return new ServiceDispatcher(new ApiRequest((byte) 22, "HmacSha512", false), zzadc.NIST_P521, (byte) 21);
        } else {
            throw new GeneralSecurityException("invalid curve type: ".concat(curve.toString()));
        }
    }

    /**
     * If the transport cannot be set up, the logger is marked disabled instead of failing
     * construction.
     */
    public ServiceDispatcher(Context context, zzkg logContext) {
        this.mode = (byte) 13;
        BillingLogTransport logger = new BillingLogTransport((byte) 18);
        try {
            TransportHost.init(context);
            logger.transport = TransportHost.instance().factoryFor(Destinations.DEFAULT).transportFor("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new BillingLogTransformer((byte) 19));
        } catch (Throwable th) {
            logger.disabled = true;
        }
        this.handle = logger;
        this.delegate = logContext;
    }

    public ServiceDispatcher(ExecutorConfig executorConfig, String tenant) {
        this.mode = (byte) 9;
        this.delegate = tenant;
        Objects.requireNonNull(executorConfig);
        this.handle = executorConfig;
    }

    public ServiceDispatcher(zaaa zaaaInstance, TaskCompletionSource taskCompletionSource) {
        this.mode = (byte) 3;
        this.delegate = taskCompletionSource;
        Objects.requireNonNull(zaaaInstance);
        this.handle = zaaaInstance;
    }

    public ServiceDispatcher(DeliveryTarget target) {
        this.mode = (byte) 10;
        this.handle = new Handler(Looper.getMainLooper());
        this.delegate = target;
    }

    public ServiceDispatcher(ComponentRoot componentRoot) {
        this.mode = (byte) 5;
        this.delegate = componentRoot;
    }

    public ServiceDispatcher(boolean flag, List writeIds, CancelTag path) {
        this.mode = (byte) 0;
        this.delegate = writeIds;
        this.handle = path;
    }

    /**
     * Completes HPKE-style decapsulation and returns the shared secret. bArr is the sender's
     * encapsulated key; keyPair.a holds the recipient's private key and keyPair.b its public key.
     * Mode 21 uses an EC curve and finds the key schedule in handle; every other mode finds it in
     * delegate and uses the zzpz in handle.
     */
    @Override
    public byte[] d(byte[] bArr, zzph keyPair) throws GeneralSecurityException {
        switch (this.mode) {
            case 21: {
                byte[][] prkParts = new byte[4][];
                byte[] privateKeyBytes = keyPair.a.b();
                zzadc curve = (zzadc) this.delegate;
                ECPrivateKey privateKey = zzade.a(curve, privateKeyBytes);
                ECParameterSpec spec = zzade.b(curve);
                // The encapsulated key must be an uncompressed point. For NIST_P256 that is 65
                // bytes: one prefix byte and two 32-byte coordinates.
                ECPoint point = zzade.c(spec.getCurve(), zzadd.UNCOMPRESSED, bArr);
                ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(point, spec);
                List list = Collections.EMPTY_LIST;
                byte[] sharedSecret = zzade.d(privateKey, (ECPublicKey) ((KeyFactory) zzadg.f.a("EC")).generatePublic(publicKeySpec));
                // The KEM context is the encapsulated key followed by the recipient's public key
                // bytes, in that order. Swapping them gives a different secret.
                byte[] kemContext = zzacx.b(bArr, keyPair.b.b());
                byte[][] suiteParts = new byte[2][];
                byte[] kemId = zzb();
                suiteParts[0] = zzpp.m;
                suiteParts[1] = kemId;
                // The suite id is the zzpp.m prefix followed by the KEM id. zzb() must therefore
                // agree with the curve in delegate.
                byte[] suiteId = zzacx.b(suiteParts);
                ApiRequest kdf = (ApiRequest) this.handle;
                // The output length is the MAC length of the chosen HMAC: 32 bytes for HmacSha256,
                // 48 for HmacSha384 and 64 for HmacSha512.
                int macLength = Mac.getInstance(kdf.algorithm).getMacLength();
                byte[] label = prkParts[0] = zzpp.o;
                prkParts[1] = suiteId;
                Charset charset = zzuf.a;
                prkParts[2] = "eae_prk".getBytes(charset);
                prkParts[3] = sharedSecret;
                // This is a labeled extract over label, suite id, "eae_prk" and the shared secret,
                // with a null salt. It is followed by a labeled expand under "shared_secret" with
                // the KEM context. Both sides must build these byte strings identically, or the
                // secrets will not match.
                return kdf.expand(kdf.extract(zzacx.b(prkParts), null), macLength, zzacx.b(zzpp.c(2, macLength), label, suiteId, "shared_secret".getBytes(charset), kemContext));
            }
            default: {
                byte[][] prkParts = new byte[4][];
                byte[] privateKeyBytes = keyPair.a.b();
                byte[] sharedSecret = ((zzpz) this.handle).a(privateKeyBytes, bArr);
                byte[] kemContext = zzacx.b(bArr, keyPair.b.b());
                byte[][] suiteParts = new byte[2][];
                byte[] kemId = zzpp.b;
                suiteParts[0] = zzpp.m;
                suiteParts[1] = kemId;
                byte[] suiteId = zzacx.b(suiteParts);
                ApiRequest kdf = (ApiRequest) this.delegate;
                int macLength = Mac.getInstance(kdf.algorithm).getMacLength();
                byte[] label = prkParts[0] = zzpp.o;
                prkParts[1] = suiteId;
                Charset charset = zzuf.a;
                prkParts[2] = "eae_prk".getBytes(charset);
                prkParts[3] = sharedSecret;
                return kdf.expand(kdf.extract(zzacx.b(prkParts), null), macLength, zzacx.b(zzpp.c(2, macLength), label, suiteId, "shared_secret".getBytes(charset), kemContext));
            }
        }
    }

    /**
     * Makes one read per call. A channel left at null counts as end of stream, and only a real
     * read increments readCount.
     */
    @Override
    public void drainRead() {
        try {
            ChannelRequest request = (ChannelRequest) this.delegate;
            ByteBuffer byteBuffer = (ByteBuffer) this.handle;
            ReadableByteChannel readableByteChannel = request.channel;
            CallbackExecutor dispatcher = request.dispatcher;
            int read;
            if (readableByteChannel != null) {
                request.readCount++;
                read = readableByteChannel.read(byteBuffer);
            } else {
                read = -1;
            }
            // Any count other than -1, including 0, hands the same buffer to onReadCompleted and
            // stops here. The callback must make the next read request.
            if (read != -1) {
                RequestCallback callback = request.callback;
                dispatcher.execute(new SharedStateHolder(dispatcher, callback, byteBuffer, (byte) 23), "onReadCompleted");
                return;
            }
            Channel channel = request.channel;
            if (channel != null) {
                channel.close();
            }
            // Only the caller that moves state from 5 to 7 fires disconnect and onSucceeded, so
            // success is reported once. In any other state the channel is still closed, but
            // nothing is reported.
            if (request.state.compareAndSet(5, 7)) {
                request.post("fireDisconnect", new DisconnectTask(request, (byte) 0));
                RequestCallback callback = request.callback;
                dispatcher.run("onSucceeded", new SucceededTask(dispatcher, callback, (byte) 0));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void c(String str, String str2, Bundle bundle, long j) {
        try {
            // Keeps the catch below legal: the call does not declare RemoteException.
            if (false) {
                throw (RemoteException) null;
            }
            ((zzcy) this.delegate).n(str, str2, bundle, j);
        } catch (RemoteException e) {
            zzii measurement = ((AppMeasurementDynamiteService) this.handle).a;
            if (measurement != null) {
                zzhf logger = measurement.f;
                zzii.m(logger);
                logger.i.b(e, "Event interceptor threw exception");
            }
        }
    }

    /**
     * Registers through a remote service. The Parcel layout, meaning interface token, binder,
     * presence flags and argument order, must match what the receiving service reads.
     */
    @Override
    public void accept(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        try {
            switch (this.mode) {
                case 16: {
                    zzm messaging = (zzm) this.delegate;
                    com.google.android.gms.internal.cloudmessaging.zzd client = (com.google.android.gms.internal.cloudmessaging.zzd) anyClient;
                    RegistrationListener listener = new RegistrationListener(messaging, taskCompletionSource);
                    Context context = messaging.a;
                    int i = 0;
                    try {
                        // Keeps the catch below legal: the call does not declare NameNotFoundException.
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        // The version code falls back to 0 when the package cannot be found. It is
                        // written into the request before the request is written to the Parcel.
                        i = Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    RegisterRequest registerRequest = (RegisterRequest) this.handle;
                    registerRequest.i = i;
                    zza service = (zze) client.getService();
                    ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
                    Parcelable.Creator<ApiMetadata> creator = ApiMetadata.CREATOR;
                    ApiMetadata.Builder builder = new ApiMetadata.Builder();
                    builder.b = false;
                    builder.a = options;
                    ApiMetadata metadata = builder.a();
                    // The metadata is rebuilt from the first copy, keeping its d and f fields and
                    // setting b to true.
                    ApiMetadata.Builder builder2 = new ApiMetadata.Builder();
                    builder2.a = metadata.d;
                    builder2.c = metadata.f;
                    builder2.b = true;
                    ApiMetadata metadata2 = builder2.a();
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                    int marker = com.google.android.gms.internal.cloudmessaging.zzc.a;
                    obtain.writeStrongBinder(listener);
                    // Each 1 marks that a non-null parcelable follows.
                    obtain.writeInt(1);
                    registerRequest.writeToParcel(obtain, 0);
                    obtain.writeInt(1);
                    metadata2.writeToParcel(obtain, 0);
                    Parcel obtain2 = Parcel.obtain();
                    // readException turns a failure reported by the service into an exception
                    // here. The finally block recycles both parcels on every path.
                    try {
                        service.a.transact(1, obtain, obtain2, 0);
                        obtain2.readException();
                    } finally {
                        obtain.recycle();
                        obtain2.recycle();
                    }
                    return;
                }
                default: {
                    zzmw client = (zzmw) anyClient;
                    int marker = zzmm.l;
                    TaskResultListener listener = new TaskResultListener(taskCompletionSource, (byte) 0);
                    zzbl service = (zzmv) client.getService();
                    String[] strArr = (String[]) this.handle;
                    String str = (String) this.delegate;
                    Parcel parcel = service.b();
                    zzbn.c(parcel, listener);
                    parcel.writeString(str);
                    // Arguments are written in the order the service reads them: listener, name,
                    // 0, string array and a null byte array.
                    parcel.writeInt(0);
                    parcel.writeStringArray(strArr);
                    parcel.writeByteArray(null);
                    service.c(parcel, 1);
                    return;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Completion hook. Modes 2 and 17, and the default, remove the finished source from pending
     * under the owner's lock. Mode 3 removes it without taking a lock. Modes 6 and 8 open the
     * task's Uri.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            case 2: {
                ClientSession clientSession = (ClientSession) this.delegate;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.handle;
                synchronized (clientSession.lock) {
                    clientSession.pending.remove(taskCompletionSource);
                }
                return;
            }
            case 3:
                ((zaaa) this.handle).b.remove((TaskCompletionSource) this.delegate);
                return;
            case 6: {
                SignInLogger logger = GenericIdpActivity.A;
                Intent intent = new Intent("android.intent.action.VIEW");
                GenericIdpActivity genericIdpActivity = (GenericIdpActivity) this.delegate;
                // With no VIEW handler, the activity calls r(). Without a Custom Tabs service, the
                // link opens in a browser carrying the application id from handle. Otherwise it
                // opens in a custom tab. task.getResult() throws if the task failed.
                if (genericIdpActivity.getPackageManager().resolveActivity(intent, 0) != null) {
                    List<ResolveInfo> queryIntentServices = genericIdpActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                        Intent intent2 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                        intent2.putExtra("com.android.browser.application_id", (String) this.handle);
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                        intent2.addFlags(1073741824);
                        intent2.addFlags(268435456);
                        genericIdpActivity.startActivity(intent2);
                    } else {
                        TabIntent tabIntent = new TabIntentBuilder().build();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        tabIntent.launch(genericIdpActivity, (Uri) task.getResult());
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    genericIdpActivity.r();
                }
                return;
            }
            case 8: {
                RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.delegate;
                SignInLogger logger = RecaptchaActivity.A;
                Intent intent3 = new Intent("android.intent.action.VIEW");
                if (recaptchaActivity.getPackageManager().resolveActivity(intent3, 0) != null) {
                    List<ResolveInfo> queryIntentServices2 = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    if (queryIntentServices2 == null || queryIntentServices2.isEmpty()) {
                        Intent intent4 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                        intent4.putExtra("com.android.browser.application_id", (String) this.handle);
                        intent4.addFlags(1073741824);
                        intent4.addFlags(268435456);
                        recaptchaActivity.startActivity(intent4);
                    } else {
                        TabIntent tabIntent2 = new TabIntentBuilder().build();
                        // Unlike mode 6, this path also adds the two flags to the custom tab
                        // intent.
                        Intent intent5 = tabIntent2.intent;
                        intent5.addFlags(1073741824);
                        intent5.addFlags(268435456);
                        tabIntent2.launch(recaptchaActivity, (Uri) task.getResult());
                    }
                } else {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    recaptchaActivity.r();
                }
                return;
            }
            case 17: {
                ServiceSession serviceSession = (ServiceSession) this.delegate;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.handle;
                synchronized (serviceSession.lock) {
                    serviceSession.pending.remove(taskCompletionSource2);
                }
                return;
            }
            default: {
                MessageSession messageSession = (MessageSession) this.delegate;
                TaskCompletionSource taskCompletionSource3 = (TaskCompletionSource) this.handle;
                synchronized (messageSession.lock) {
                    messageSession.pending.remove(taskCompletionSource3);
                }
                return;
            }
        }
    }

    /**
     * Inputs of up to 64 bytes go to delegate, and longer ones go to handle. A 64-byte input uses
     * delegate; a 65-byte input uses handle.
     */
    @Override
    public byte[] a(int i, byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        return bArr.length <= 64 ? ((zzwo) this.delegate).a(i, bArr) : ((zzwp) this.handle).a(i, bArr);
    }

    /**
     * Returns the KEM id that goes into the suite id in d. An unknown curve, or any identifier
     * other than zzpp.f, reaches throwSecurity.
     */
    @Override
    public byte[] zzb() {
        switch (this.mode) {
            case 21:
                int ordinal = ((zzadc) this.delegate).ordinal();
                if (ordinal == 0) {
                    return zzpp.c;
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return zzpp.e;
                    }
                    // The return after throwSecurity only satisfies the compiler, which cannot see
                    // that the call throws.
                    ThrowHelper.throwSecurity("Could not determine HPKE KEM ID");
                    return null;
                }
                return zzpp.d;
            default:
                byte[] identifier = ((ApiRequest) this.delegate).identifier();
                if (Arrays.equals(identifier, zzpp.f)) {
                    return zzpp.b;
                }
                ThrowHelper.throwSecurity("Could not determine HPKE KEM ID");
                return null;
        }
    }

    /**
     * Builds a new ApiClient on every call and asks the handle provider for fresh options each
     * time.
     */
    @Override
    public Object provide() {
        return new ApiClient(((AppContextHolder) ((SchemaProvider) this.delegate).component).context, (ClientOptions) ((ValueProvider) this.handle).provide());
    }

    /**
     * Sets the config and returns this so calls can be chained. createClient needs it set first.
     */
    @Override
    public ServiceDispatcher b(zzbs config) {
        this.handle = config;
        return this;
    }

    /**
     * A write matches when its id is not in the excluded list and its path is the same as, above
     * or below this path. A null write fails with a NullPointerException.
     */
    @Override
    public boolean matches(Object obj) {
        PendingWrite write = (PendingWrite) obj;
        CancelTag path = (CancelTag) this.handle;
        Objects.requireNonNull(write);
        CancelTag writePath = write.path;
        // The overlap test runs in both directions, so writes above and below this path both
        // match.
        return !((List) this.delegate).contains(write.id) && (writePath.contains(path) || path.contains(writePath));
    }

    /**
     * Continuation in three modes: mode 9 turns a site config into a reCAPTCHA client, mode 18
     * retries certain failures, and every other mode re-sends an Rpc.
     */
    @Override
    public Object then(Task task) throws ApiException, RecaptchaException {
        switch (this.mode) {
            case 9: {
                // A failed lookup must carry an exception with a non-null message;
                // Preconditions.checkNotNull checks both.
                if (!task.isSuccessful()) {
                    Throwable exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    String message = exception.getMessage();
                    Preconditions.checkNotNull(message);
                    return Tasks.forException(new SiteKeyException(message));
                }
                zzalg siteConfig = (zzalg) task.getResult();
                String str = siteConfig.a_3;
                if (str == null || str.isEmpty()) {
                    str = "No Recaptcha Enterprise siteKey configured for tenant/project ".concat(String.valueOf((String) this.delegate));
                    return Tasks.forException(new SiteKeyException(str));
                }
                SingleCharMatcher separator = new SingleCharMatcher('/');
                zzq splitter = new zzq(separator);
                List parts = new zzw(splitter).b(str);
                String siteKey;
                // A usable key has exactly four slash-separated parts, and the last one is taken.
                // For example, "projects/p/keys/abc" gives "abc". Three or five parts, or an empty
                // last part, fail the task.
                if (parts.size() != 4) {
                    siteKey = null;
                } else {
                    siteKey = (String) parts.get(3);
                }
                if (TextUtils.isEmpty(siteKey)) {
                    return Tasks.forException(new Exception("Invalid siteKey format ".concat(str)));
                }
                // 4 is Log.INFO, so the success line is only written when that level is loggable
                // for the tag.
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Successfully obtained site key for tenant ".concat(String.valueOf((String) this.delegate)));
                }
                ExecutorConfig executorConfig = (ExecutorConfig) this.handle;
                SessionManager2 sessionManager2 = (SessionManager2) executorConfig.appHolder;
                sessionManager2.ensureOpen();
                Task<RecaptchaTasksClient> fetchTaskClient = Recaptcha.fetchTaskClient((Application) sessionManager2.application, siteKey);
                String tenant = (String) this.delegate;
                Object lock = executorConfig.lock;
                // The config and the client are stored together under the lock. A later call for
                // the same tenant replaces the earlier client.
                synchronized (lock) {
                    executorConfig.siteConfig = siteConfig;
                    ((HashMap) executorConfig.clients).put(tenant, fetchTaskClient);
                }
                return fetchTaskClient;
            }
            case 18: {
                Exception exception = task.getException();
                // A successful task, or any failure not listed below, is returned unchanged.
                if (exception != null) {
                    zzog source = (zzog) this.handle;
                    zzmm client = (zzmm) this.delegate;
                    // Unsupported calls and these API failures are answered by a second call.
                    if (exception instanceof UnsupportedApiCallException) {
                        return client.d(source.B());
                    }
                    if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        if (apiException.getStatusCode() == 29514) {
                            return client.d(source.B());
                        }
                        if (apiException.getStatusCode() == 17) {
                            ConnectionResult g = apiException.getStatus().getConnectionResult();
                            if (g != null && g.getErrorCode() == 26) {
                                return client.d(source.B());
                            }
                        }
                    }
                }
                return task;
            }
            default: {
                Rpc rpc = (Rpc) this.delegate;
                Bundle bundle = (Bundle) this.handle;
                if (task.isSuccessful()) {
                    Bundle result = (Bundle) task.getResult();
                    int i = Rpc.h;
                    // Only a successful result with a "google.messenger" entry leads to the
                    // request being sent again through rpc.b; the new result is unwrapped on the
                    // calling thread.
                    if (result != null && result.containsKey("google.messenger")) {
                        return rpc.b(bundle).onSuccessTask(InlineExecutors.DIRECT, RpcContinuations.UNWRAP);
                    }
                }
                return task;
            }
        }
    }

    /**
     * Null input is skipped. Every failure is logged and swallowed, so billing logging never
     * throws to the caller. The other log methods follow the same rule.
     */
    public void logAction(zzlk action) {
        if (action == null) {
            return;
        }
        try {
            zzku envelope = zzkw.t();
            envelope.g((zzkg) this.delegate);
            envelope.e();
            zzkw.s((zzkw) envelope.b, action);
            ((BillingLogTransport) this.handle).log((zzkw) envelope.d());
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void sendLog(zzjl event, zzkg logContext) {
        if (event == null) {
            return;
        }
        try {
            zzku envelope = zzkw.t();
            envelope.g(logContext);
            envelope.e();
            zzkw.u((zzkw) envelope.b, event);
            ((BillingLogTransport) this.handle).log((zzkw) envelope.d());
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void sendLogWithKey(zzjp entry, zzkg logContext) {
        if (entry == null) {
            return;
        }
        try {
            zzku envelope = zzkw.t();
            envelope.g(logContext);
            envelope.e();
            zzkw.v((zzkw) envelope.b, entry);
            ((BillingLogTransport) this.handle).log((zzkw) envelope.d());
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A complete value at the child path is returned first. If there is none, the child is rebuilt
     * only when the filter accepts the name; otherwise null is returned.
     */
    public Event lookupSnapshot(Element2 name, ScopedFilter filter) {
        EventBuilder eventBuilder = (EventBuilder) this.delegate;
        CancelTag childPath = ((CancelTag) this.handle).child(name);
        Event complete = ((MergedWrite) eventBuilder.writes).completeValue(childPath);
        if (complete != null) {
            return complete;
        }
        if (filter.matches(name)) {
            return ((MergedWrite) eventBuilder.writes).childWrite(childPath).applyTo(filter.filter.node.getImmediateChild(name));
        }
        return null;
    }

    /**
     * A complete value at this path wins outright and returns its children; a leaf gives the empty
     * node. Otherwise each snapshot child gets its pending writes applied. Values set directly in
     * the write tree are added last, so they override those children.
     */
    public Event mergeSnapshots(Event snapshot) {
        EventBuilder eventBuilder = (EventBuilder) this.delegate;
        CancelTag path = (CancelTag) this.handle;
        Event merged = Event.EMPTY;
        Event complete = ((MergedWrite) eventBuilder.writes).completeValue(path);
        if (complete != null) {
            if (!complete.isLeaf()) {
                for (ChildEntry entry : (Iterable<ChildEntry>) complete) {
                    merged = merged.withChild(entry.name, entry.value);
                }
            }
            return merged;
        }
        MergedWrite childWrite = ((MergedWrite) eventBuilder.writes).childWrite(path);
        for (ChildEntry entry : (Iterable<ChildEntry>) snapshot) {
            merged = merged.withChild(entry.name, childWrite.childWrite(new CancelTag(entry.name)).applyTo(entry.value));
        }
        ArrayList arrayList = new ArrayList();
        ValueTree tree = childWrite.tree;
        if (tree.value != null) {
            for (ChildEntry entry : (Iterable<ChildEntry>) (Event) tree.value) {
                arrayList.add(new ChildEntry(entry.name, entry.value));
            }
        } else {
            for (Map.Entry entry : (Iterable<Map.Entry>) tree.children) {
                ValueTree child = (ValueTree) entry.getValue();
                if (child.value != null) {
                    arrayList.add(new ChildEntry((Element2) entry.getKey(), (Event) child.value));
                }
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ChildEntry entry = (ChildEntry) it.next();
            merged = merged.withChild(entry.name, entry.value);
        }
        return merged;
    }

    /**
     * Returns null when a complete value already covers the full path. With no pending writes
     * below the path, the server value is returned as is.
     */
    public Event buildOverlay(CancelTag path, Event eventSnap, Event serverSnap) {
        EventBuilder eventBuilder = (EventBuilder) this.delegate;
        CancelTag basePath = (CancelTag) this.handle;
        AccessibilityUtils.check("Either existingEventSnap or existingServerSnap must exist", eventSnap != null || serverSnap != null);
        CancelTag fullPath = basePath.concat(path);
        if (((MergedWrite) eventBuilder.writes).completeValue(fullPath) != null) {
            return null;
        }
        MergedWrite childWrite = ((MergedWrite) eventBuilder.writes).childWrite(fullPath);
        if (childWrite.tree.isEmpty()) {
            return serverSnap.valueAt(path);
        }
        return childWrite.applyTo(serverSnap.valueAt(path));
    }

    public Event getSnapshot(CancelTag path) {
        EventBuilder eventBuilder = (EventBuilder) this.delegate;
        return ((MergedWrite) eventBuilder.writes).completeValue(((CancelTag) this.handle).concat(path));
    }

    public void dispatchRequest(zzjx request) {
        try {
            zzku envelope = zzkw.t();
            envelope.g((zzkg) this.delegate);
            envelope.e();
            zzkw.w((zzkw) envelope.b, request);
            ((BillingLogTransport) this.handle).log((zzkw) envelope.d());
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The counter value i is stored back into delegate, so every later log call carries it.
     */
    public void logCounter(zzjl event, int i) {
        try {
            zzke contextBuilder = (zzke) ((zzkg) this.delegate).l();
            contextBuilder.e();
            zzkg.E((zzkg) contextBuilder.b, i);
            this.delegate = (zzkg) contextBuilder.d();
            logEvent(event);
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logEvent(zzjl event) {
        try {
            sendLog(event, (zzkg) this.delegate);
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * i is stored in delegate for later calls. j is applied only to this one send, and 0 leaves
     * the context unchanged.
     */
    public void logEventWithDelay(zzjl event, int i, long j) {
        try {
            zzke contextBuilder = (zzke) ((zzkg) this.delegate).l();
            contextBuilder.e();
            zzkg.E((zzkg) contextBuilder.b, i);
            this.delegate = (zzkg) contextBuilder.d();
            zzkg logContext = (zzkg) this.delegate;
            if (j != 0) {
                zzke contextBuilder2 = (zzke) logContext.l();
                contextBuilder2.j(j);
                logContext = (zzkg) contextBuilder2.d();
            }
            sendLog(event, logContext);
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sets flag z on the event's details and leaves delegate unchanged; j applies to this send
     * only.
     */
    public void logEventWithFlag(zzjl event, long j, boolean z) {
        try {
            zzgl eventBuilder = (zzjj) event.l();
            zzgl detailsBuilder = (zzko) event.w().l();
            detailsBuilder.e();
            zzkt.s((zzkt) detailsBuilder.b, z);
            eventBuilder.e();
            zzjl.r((zzjl) eventBuilder.b, (zzkt) detailsBuilder.d());
            zzjl updatedEvent = (zzjl) eventBuilder.d();
            zzkg logContext = (zzkg) this.delegate;
            if (j != 0) {
                zzke contextBuilder = (zzke) logContext.l();
                contextBuilder.j(j);
                logContext = (zzkg) contextBuilder.d();
            }
            sendLog(updatedEvent, logContext);
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines the two above: i is kept in delegate, while z and j apply to this one event.
     */
    public void logEventWithUpdate(zzjl event, int i, long j, boolean z) {
        try {
            zzke contextBuilder = (zzke) ((zzkg) this.delegate).l();
            contextBuilder.e();
            zzkg.E((zzkg) contextBuilder.b, i);
            this.delegate = (zzkg) contextBuilder.d();
            zzgl eventBuilder = (zzjj) event.l();
            zzgl detailsBuilder = (zzko) event.w().l();
            detailsBuilder.e();
            zzkt.s((zzkt) detailsBuilder.b, z);
            eventBuilder.e();
            zzjl.r((zzjl) eventBuilder.b, (zzkt) detailsBuilder.d());
            zzjl updatedEvent = (zzjl) eventBuilder.d();
            zzkg logContext = (zzkg) this.delegate;
            if (j != 0) {
                zzke contextBuilder2 = (zzke) logContext.l();
                contextBuilder2.j(j);
                logContext = (zzkg) contextBuilder2.d();
            }
            sendLog(updatedEvent, logContext);
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null outcome sends the update without a result section. A non-zero j changes the context
     * for this send only.
     */
    public void logPurchase(BillingOutcome outcome, long j) {
        try {
            zzgl updateBuilder = zzkd.r();
            updateBuilder.e();
            zzkd.w((zzkd) updateBuilder.b, 4);
            zzjz action = zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            updateBuilder.e();
            zzkd.s((zzkd) updateBuilder.b, action);
            if (outcome != null) {
                zzjq resultBuilder = zzju.s();
                resultBuilder.h(outcome.responseCode);
                String message = outcome.debugMessage;
                resultBuilder.e();
                zzju.u((zzju) resultBuilder.b, message);
                updateBuilder.e();
                zzkd.t((zzkd) updateBuilder.b, (zzju) resultBuilder.d());
            }
            zzku envelope = zzkw.t();
            zzkg logContext = (zzkg) this.delegate;
            if (j != 0) {
                zzke contextBuilder = (zzke) logContext.l();
                contextBuilder.j(j);
                logContext = (zzkg) contextBuilder.d();
            }
            envelope.g(logContext);
            envelope.e();
            zzkw.x((zzkw) envelope.b, (zzkd) updateBuilder.d());
            ((BillingLogTransport) this.handle).log((zzkw) envelope.d());
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logResult(zzld result) {
        try {
            zzku envelope = zzkw.t();
            envelope.g((zzkg) this.delegate);
            zzgl updateBuilder = zzkd.r();
            updateBuilder.e();
            zzkd.u((zzkd) updateBuilder.b);
            updateBuilder.e();
            zzkd.w((zzkd) updateBuilder.b, 2);
            updateBuilder.e();
            zzkd.v((zzkd) updateBuilder.b, result);
            envelope.e();
            zzkw.x((zzkw) envelope.b, (zzkd) updateBuilder.d());
            ((BillingLogTransport) this.handle).log((zzkw) envelope.d());
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logState(zzlg state) {
        try {
            BillingLogTransport transport = (BillingLogTransport) this.handle;
            zzku envelope = zzkw.t();
            envelope.g((zzkg) this.delegate);
            envelope.e();
            zzkw.r((zzkw) envelope.b, state);
            transport.log((zzkw) envelope.d());
        } catch (Throwable th) {
            zzc.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Fails through Assertions2 when no config was set. The return null is only there for the
     * compiler.
     */
    public SchemaProvider createClient() {
        if (((zzbs) this.handle) != null) {
            return new SchemaProvider((ComponentRoot) this.delegate, (zzbs) this.handle);
        }
        Assertions2.fail(String.valueOf(zzbs.class.getCanonicalName()).concat(" must be set"));
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable propagates unchanged. The
        // declared return type lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
