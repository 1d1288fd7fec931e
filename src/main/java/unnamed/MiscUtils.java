/*
 * Static helpers for several areas, plus two abstract members. A static block builds type objects
 * for two Tink key types, AES-CMAC and KMS envelope AEAD. Paired functions convert between
 * output-prefix (y9), variant (c62), key-material (rr2) and proto prefix (hk3) constants.
 * serializeParameters and parseDekParameters convert KMS envelope parameters to and from their
 * proto form. Other helpers convert display units, copy streams, handle a measurement URL, parse
 * subscriber dimensions and read SQLite index and foreign-key rows. rethrowUnchecked lets the
 * mapping functions throw GeneralSecurityException without declaring it.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class MiscUtils {

	public static final lm3 aesCmacKeyTypeUrl;

	public static final nm3 aesCmacKeyType;
	public static final lm3 kmsEnvelopeKeyTypeUrl;

	public static final z8 keyTypeRegistry;
	public static final i76 keyParamsFormatter;

	public static final dx3 keyManagerRegistry;
	public static final xr2 aesCmacVariant;
	public static final xr2 kmsEnvelopeVariant;
	public static final bs2 aesCmacKeyFormat;

	public static final bs2 kmsEnvelopeKeyFormat;

	public static final nm3 kmsEnvelopeKeyType;

	static {
		// Each key type gets four entries: its key class, its type URL, its format class and its
		// type URL again. The AES-CMAC entries use p60 helpers and the KMS envelope entries below
		// use qc2.
		aesCmacKeyType = new nm3(l9.class, new p60((byte) 20));

		aesCmacKeyTypeUrl = new lm3("type.googleapis.com/google.crypto.tink.AesCmacKey", new p60((byte) 21));

		aesCmacKeyFormat = new bs2(h9.class, new p60((byte) 22));

		aesCmacVariant = new xr2("type.googleapis.com/google.crypto.tink.AesCmacKey", new p60((byte) 23));

		kmsEnvelopeKeyType = new nm3(pu2.class, new qc2((byte) 15));

		kmsEnvelopeKeyTypeUrl = new lm3("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", new qc2((byte) 16));

		kmsEnvelopeKeyFormat = new bs2(ou2.class, new qc2((byte) 17));

		kmsEnvelopeVariant = new xr2("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", new qc2((byte) 18));

		keyTypeRegistry = new z8();
		keyManagerRegistry = new dx3(g66.class, u8.class, new mq5((byte) 12));
		keyParamsFormatter = new i76((byte) 24);
	}

	/**
	 * Writes the DEK parameters' type URL, value and output prefix into a key-template proto,
	 * serializes it and parses it back as fs2. It then stores that template with the KEK URI in
	 * the envelope format proto. If no d04 serializer is registered, wl6.i is called and null is
	 * returned.
	 */
	public static ft2 serializeParameters(pu2 parameters) throws GeneralSecurityException {
		var dekParameters = parameters.d;
		var serializerRegistered = (d04) a9.a.z(d04.class);
		if (serializerRegistered == null) {
			wl6.i("Provided configuration cannot be used to serialize in ProtoParametersFormat.");
			return null;
		}

		var proto = serializerRegistered.c(dekParameters);
		var builder = fs2.z();
		var name = (String) proto.c;
		builder.d();
		var another = (fs2) builder.b;
		another.C(name);

		var value = (z50) proto.b;
		builder.d();
		another = (fs2) builder.b;
		another.D(value);

		var type = (y9) proto.d;
		hk3 outputPrefix = prefixTypeToProto(type);
		builder.d();
		another = (fs2) builder.b;
		another.B(outputPrefix);

		var keyData = (fs2) builder.a();
		var bytes = keyData.d();

		try {
			// The round trip through bytes gives the envelope a parsed copy of the template. A kl2
			// parse failure is reported through wl6.k and yields null.
			var parsed = fs2.A(bytes, ko1.a());

			var formatBuilder = ft2.y();
			String kekUri = parameters.b;
			formatBuilder.d();
			var kmsEnvelopeParams = (ft2) formatBuilder.b;
			kmsEnvelopeParams.B(kekUri);
			formatBuilder.d();
			kmsEnvelopeParams = (ft2) formatBuilder.b;
			kmsEnvelopeParams.A(parsed);

			return (ft2) formatBuilder.a();
		} catch (kl2 exception) {
			wl6.k("Parsing KmsEnvelopeAeadKeyFormat failed: ", exception);
			return null;
		}
	}

	/**
	 * A null info yields an object with every field null. Otherwise the first field is the
	 * serializer descriptor's entry at info.a's ordinal, and info.b to info.s fill the rest in
	 * order.
	 */
	public static final jv toSettings(ip3 info) {
		if (info == null) {
			return new jv(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
		var serial = lp3.Companion.serializer().getDescriptor().g(info.a.ordinal());
		return new jv(serial, info.b, info.c, info.d, info.e, info.f, info.g, info.h, info.i, info.j, info.k, info.l, info.m, info.n, info.o, info.p, info.q, info.r, info.s);
	}

	/**
	 * dc1 instances keep their own toString. Others become "text@hexhash". If building that text
	 * throws, the exception is wrapped in xc4. zc4.a reports the wrap, and the class name replaces
	 * toString, for example "ClassName@1b6d3586".
	 */
	public static final String safeToString(jt0 continuation) {
		Object result;

		if (continuation instanceof dc1) {
			return continuation.toString();
		}

		try {
			result = continuation + "@" + hexIdentityHash(continuation);
		} catch (Throwable exception) {
			result = new xc4(exception);
		}
		if (zc4.a(result) != null) {
			result = new StringBuilder(continuation.getClass().getName()).append('@').append(hexIdentityHash(continuation)).toString();
		}
		return (String) result;
	}

	/**
	 * Covers four c62 constants. prefixTypeToVariant maps the same four pairs the other way, and
	 * any other variant throws.
	 */
	public static y9 variantToPrefixType(c62 variant) throws GeneralSecurityException {
		if (variant.equals(c62.d)) {
			return y9.E;
		} else if (variant == c62.e) {
			return y9.H;
		} else if (variant == c62.g) {
			return y9.G;
		} else if (variant == c62.f) {
			return y9.F;
		}
		throw new GeneralSecurityException("Unable to serialize variant: " + variant);
	}

	/**
	 * Five c62 constants map to rr2 by identity. keyMaterialTypeToVariant goes the other way, but
	 * switches on rr2 ordinals instead.
	 */
	public static rr2 variantToKeyMaterialType(c62 variant) throws GeneralSecurityException {
		if (variant == c62.G) {
			return rr2.UNKNOWN_KEYMATERIAL;
		} else if (variant == c62.H) {
			return rr2.SYMMETRIC;
		} else if (variant == c62.I) {
			return rr2.ASYMMETRIC_PRIVATE;
		} else if (variant == c62.J) {
			return rr2.ASYMMETRIC_PUBLIC;
		} else if (variant == c62.K) {
			return rr2.REMOTE;
		}
		throw new GeneralSecurityException("Unknown KeyMaterialType: " + variant);
	}

	/**
	 * Handles the six y9 constants D to I. A null or any other value falls through to the throw,
	 * which leaves as an unchecked exception.
	 */
	public static hk3 prefixTypeToProto(y9 apiRequest) {
		if (apiRequest == y9.D) {
			return hk3.UNKNOWN_PREFIX;
		} else if (apiRequest == y9.E) {
			return hk3.TINK;
		} else if (apiRequest == y9.F) {
			return hk3.LEGACY;
		} else if (apiRequest == y9.G) {
			return hk3.RAW;
		} else if (apiRequest == y9.H) {
			return hk3.CRUNCHY;
		} else if (apiRequest == y9.I) {
			return hk3.WITH_ID_REQUIREMENT;
		}
		// rethrowUnchecked itself throws, so the outer throw is never reached. It only marks this
		// path as ending for Java's flow rules.
		throw rethrowUnchecked(new GeneralSecurityException("Unknown OutputPrefixType: " + apiRequest));
	}

	public static c62 prefixTypeToVariant(y9 apiRequest) throws GeneralSecurityException {
		if (apiRequest == y9.E) {
			return c62.d;
		} else if (apiRequest == y9.H) {
			return c62.e;
		} else if (apiRequest == y9.F) {
			return c62.f;
		} else if (apiRequest == y9.G) {
			return c62.g;
		}
		throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + apiRequest);
	}

	/**
	 * Adding 0.5 before the int cast rounds positive results to nearest. For example, 10 dp at
	 * density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
	 */
	public static int dipToPixels(Activity activity, int dip) {
		return (int) (dip * activity.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * screenHeightDp is the configuration's current screen height in dp, converted with the same
	 * rounding.
	 */
	public static int screenHeightPx(Activity activity) {
		return dipToPixels(activity, activity.getResources().getConfiguration().screenHeightDp);
	}

	public static int screenWidthPx(Activity activity) {
		return dipToPixels(activity, activity.getResources().getConfiguration().screenWidthDp);
	}

	/**
	 * As signed bytes, UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65. So any byte above
	 * -65 returns true, whether it is ASCII or a lead byte.
	 */
	public static boolean isUtf8LeadByte(byte value) {
		return value > -65;
	}

	public static int hashCombine(int x, int y) {
		return py4.i(x, y, 31);
	}

	public static String repeatString(final String string, int count) {
		return g96.h(count, string);
	}

	/**
	 * Only the "attest" method is acted on. Every query parameter is copied into a map and passed,
	 * with the "mechanism" value and the application context, to iw0.c. Failures inside that call
	 * are logged and swallowed. Any other exception is logged together with the URL.
	 */
	public static void handleOmidUrl(Uri url) {
		try {
			String method = url.getQueryParameter("method");
			if (TextUtils.isEmpty(method)) {
				url.toString();
				return;
			}

			// The hash case is confirmed with equals, so another method string with the same hash
			// falls to default.
			switch (method.hashCode()) {
				case -1407254715:
					if (method.equals("attest")) {
						HashMap<String, String> params = new HashMap<>();
						// A parameter repeated in the URL keeps only its first value, because
						// getQueryParameter returns the first match.
						for (String key : url.getQueryParameterNames()) {
							params.put(key, url.getQueryParameter(key));
						}

						String mechanism = null;
						try {
							mechanism = params.get("mechanism");
							iw0.c(ads_mobile_sdk.pk1.b.a.getApplicationContext(), mechanism, new ads_mobile_sdk.wo(params));
						} catch (Exception exception) {
							Log.e("OMIDLIB", "Error processing attestation request in OmidNativeUrlHandler", exception);
						}

						break;
					}
				default:
					break;
			}
		} catch (Exception e) {
			Log.e("OMIDLIB", "OmidNativeUrlHandler failed to handle url [" + url.toString() + "]", e);
		}
	}

	public static xj3 createDigest() {
		xj3 digest = r.a;

		// The shared r.a is returned unchanged unless its b() is true and al2.a0 matches its a()
		// against "md5" or "sha-1".
		boolean useLegacyPattern = digest.b() && (al2.a0("md5", (CharSequence) digest.a()) || al2.a0("sha-1", (CharSequence) digest.a()));
		if (!useLegacyPattern) {
			return digest;
		}

		StringBuilder patternBuilder = new StringBuilder();
		if (useLegacyPattern) {
			if (al2.a0("md5", (CharSequence) digest.a())) {
				patternBuilder.append("md5=");
			} else {
				patternBuilder.append("sha1=");
			}
			int code = jy.c;
			throw null;
		}

		return new mw3(patternBuilder.toString());
	}

	/**
	 * The message string is built by the caller even when the condition holds. p72 is thrown only
	 * when it is false.
	 */
	public static void checkOrThrow(String errorMessage, boolean condition) throws p72 {
		if (!condition) {
			throw new p72(errorMessage);
		}
	}

	/**
	 * toIndex equal to size passes, as an exclusive end bound. Anything larger goes to m96.t with
	 * the formatted message.
	 */
	public static final void checkToIndex(int toIndex, int size) {
		if (toIndex <= size) return;
		m96.t(g96.l("toIndex (", toIndex, ") is greater than size (", size, ")."));
	}

	/**
	 * Copies in 8 KB chunks until read returns -1 and returns the total byte count, so an empty
	 * stream returns 0. A read of 0 bytes writes nothing and loops again. The long total avoids
	 * overflow past 2 GB, and neither stream is closed.
	 */
	public static final long copyStream(InputStream input, OutputStream out) throws IOException {
		int nRead;
		byte[] byteArray = new byte[8192];
		long total = 0L;
		InputStream inputStream = input;

		nRead = inputStream.read(byteArray);
		while (nRead >= 0) {
			out.write(byteArray, 0, nRead);
			total += nRead;

			nRead = inputStream.read(byteArray);
		}
		return total;
	}

	/**
	 * x wins when non-null. When both are null, mq5.m receives the message and null is returned if
	 * that call does not throw.
	 */
	public static Object firstNonNull(Object x, Object y) {
		if (x != null) return x;
		if (y != null) return y;
		mq5.m("Both parameters are null");
		return null;
	}

	/**
	 * An ic1 that already holds a dispatcher in its field a returns that dispatcher rather than
	 * wrapping it again. Any other executor, or an ic1 whose a is null, is wrapped in a new em1.
	 */
	public static final fu0 asCoroutineDispatcher(Executor delegate0) {
		fu0 dispatcher;
		ic1 executorDispatcher;
		if (delegate0 instanceof ic1) {
			executorDispatcher = (ic1) delegate0;
		} else {
			executorDispatcher = null;
		}
		if (executorDispatcher != null) {
			dispatcher = executorDispatcher.a;
		} else {
			dispatcher = null;
		}
		if (dispatcher != null) {
			return dispatcher;
		}
		return new em1(delegate0);
	}

	/**
	 * Depends on the declaration order of hk3's constants, mapping ordinals 0 to 5 onto y9.D to
	 * y9.I. prefixTypeToProto compares constants directly instead.
	 */
	public static y9 prefixTypeFromProto(hk3 prefixType) {
		switch (prefixType.ordinal()) {
			case 0:
				return y9.D;
			case 1:
				return y9.E;
			case 2:
				return y9.F;
			case 3:
				return y9.G;
			case 4:
				return y9.H;
			case 5:
				return y9.I;
			default:
				throw rethrowUnchecked(new GeneralSecurityException("Unknown OutputPrefixType: " + prefixType));
		}
	}

	/**
	 * Ordinals 0 to 4 map to c62.G to c62.K, so reordering rr2's constants changes the result.
	 */
	public static c62 keyMaterialTypeToVariant(rr2 keyMaterialType) {
		switch (keyMaterialType.ordinal()) {
			case 0:
				return c62.G;
			case 1:
				return c62.H;
			case 2:
				return c62.I;
			case 3:
				return c62.J;
			case 4:
				return c62.K;
			default:
				throw rethrowUnchecked(new GeneralSecurityException("Unknown KeyMaterialType: " + keyMaterialType));
		}
	}

	/**
	 * A ct0 yields its b. A cl4 is followed through its a recursively until a ct0 or another type
	 * is reached. Anything else, including null, gives null.
	 */
	public static final wq2 unwrapSource(bl4 descriptor) {

		if (descriptor instanceof ct0) {
			return ((ct0) descriptor).b;
		}

		if (descriptor instanceof cl4) {
			return unwrapSource(((cl4) descriptor).a);
		}

		return null;
	}

	/**
	 * A null type throws NullPointerException at the switch. A constant other than the three
	 * listed reaches m96.b.
	 */
	public static final String productTypeName(wy3 type) {
		switch (type) {
			case SUBS:
				return "AUTO_RENEWABLE_SUBSCRIPTION";
			case INAPP:
				return "NON_SUBSCRIPTION";
			case UNKNOWN:
				return "UNKNOWN";
			default:
				m96.b();
				return null;
		}
	}

	/**
	 * Uses the identity hash, so an overridden hashCode is ignored. For example, an identity hash
	 * of 305419896 prints as "12345678".
	 */
	public static final String hexIdentityHash(Object obj) {
		return Integer.toHexString(System.identityHashCode(obj));
	}

	/**
	 * y9.G, the RAW type, must have no id and returns the shared ik3.a. y9.E uses ik3.b(id), and
	 * y9.F or y9.H use ik3.a(id). A null id for those, or any other prefix type, throws unchecked
	 * through rethrowUnchecked.
	 */
	public static c60 createKeyWithId(y9 prefixType, Integer idRequirement) {
		try {
			if (prefixType == y9.G) {
				if (idRequirement == null) {
					return ik3.a;
				}
				wl6.i("RAW output prefix type cannot have an id requirement");
				return null;
			}

			if (idRequirement == null) {
				throw new GeneralSecurityException(g96.n("idRequirement must be non-null for ", String.valueOf(prefixType), " type"));
			}

			if (prefixType == y9.E) {
				return ik3.b(idRequirement);
			} else if (prefixType == y9.F || prefixType == y9.H) {
				return ik3.a(idRequirement);
			}
			throw new GeneralSecurityException("Unknown OutputPrefixType: " + prefixType);
		} catch (GeneralSecurityException exception) {
			throw rethrowUnchecked(exception);
		}
	}

	public abstract qf3 createAdapter();

	public abstract MiscUtils copyWith(bd0 attributes);

	public static final List buildCommonParams(ji appInfo, y84 pluginProvider, y24 moduleProvider, vx taskInvoker, qr0 systemInfo, y11 clockProvider, b44 deviceInfo, v24 sdkInfoProvider) {
		var base = new y84((byte) 29);
		var appVersion = new gl3("app_version", new jg4(appInfo.i));
		String str = null;
		// AMAZON reports "amazon". Every other value of appInfo.c reports "android", and a null
		// value throws at the switch.
		switch (appInfo.c) {
			case AMAZON: {
				str = "amazon";
				break;
			}
			default: {
				str = "android";
			}
		}

		gl3[] params = new gl3[4];
		params[0] = appVersion;
		params[1] = new gl3("platform", new jg4(str));
		params[2] = new gl3("platform_version", new jg4(String.valueOf(Build.VERSION.SDK_INT)));
		params[3] = new gl3("sdk_version", new jg4("11.4.3"));
		k23.j0(params);

		var plugin = new di1((byte) 16);
		var remoteConfig = new se1((byte) 17);
		var webModule = new y84((byte) 26);
		var permissionsModule = new th1((byte) 17);

		// The five module objects are returned in this order.
		List plugins = yg0.c0(new cg4[]{base, plugin, remoteConfig, webModule, permissionsModule});

		return plugins;
	}

	/**
	 * Needs a "dimensions" object and a non-negative numeric "as_of". If either is missing, of the
	 * wrong type or negative, for example "as_of": -5, a warning is logged and null returned. Each
	 * dimension value goes through pr7.g. Values it can't convert are logged and dropped, and the
	 * rest keep their keys.
	 */
	public static z05 parseSubscriberDimensions(lp2 map) {

		Object dimensionsValue = map.get("dimensions");

		lp2 dimensionsMap;
		if ((!(dimensionsValue instanceof lp2))) {
			dimensionsMap = null;
		} else {
			dimensionsMap = (lp2) dimensionsValue;
		}

		Object asOfMsElement = map.get("as_of");
		xp2 valueElement;
		if ((!(asOfMsElement instanceof xp2))) {
			valueElement = null;
		} else {
			valueElement = (xp2) asOfMsElement;
		}

		Long asOfMs;
		if (valueElement != null) {
			Long value = null;
			try {
				value = ro2.i(valueElement);
			} catch (no2 ignored) {
				// A value that is not a number counts as missing
			}
			asOfMs = value;
			if ((asOfMs == null || asOfMs < 0L)) {
				asOfMs = null;
			}
		} else {
			asOfMs = null;
		}

		if (dimensionsMap == null || asOfMs == null) {
			vz2 level = vz2.WARN;
			// so0.a is the minimum log level. The warning is written only when that level is at or
			// below WARN.
			if (so0.a.compareTo(level) <= 0) {
				Log.w("[Purchases] - " + level.name(), "Ignoring the subscriber dimensions: it needs a 'dimensions' object and an 'as_of' timestamp.");
			}
			return null;
		}

		List<gl3> parsedPairs = new ArrayList<gl3>();
		for (Object item : dimensionsMap.a.entrySet()) {
			Map.Entry entry = (Map.Entry) item;
			final String key = (String) entry.getKey();

			kg4 v = pr7.g((po2) entry.getValue());
			gl3 pair = v != null ? new gl3(key, v) : null;
			if (pair == null) {
				vz2 level = vz2.WARN;
				if (so0.a.compareTo(level) <= 0) {
					Log.w(il6.k(level, new StringBuilder().append("[Purchases] - ")), "Ignoring subscriber dimension '" + key + "': its value can't be read by a rule.");
				}
			}

			if (pair != null) parsedPairs.add(pair);
		}

		Map result = k23.s0(parsedPairs);
		// The as_of number is taken as milliseconds since the epoch for the Date.
		return new z05(result, new Date(asOfMs));
	}

	/**
	 * Rebuilds the stored DEK template as a RAW key template and parses it with nu7.y. The parsed
	 * type is then classified into one of six c62 strategies, and the outer prefix y9.E or y9.G
	 * becomes y9.B or y9.C. Any other parsed type or prefix throws.
	 */
	public static pu2 parseDekParameters(ft2 kmsEnvelopeParams, y9 outputPrefixType) throws GeneralSecurityException {
		km3 result;
		try {
			var dekTemplate = kmsEnvelopeParams.w();
			String typeUrl = dekTemplate.x();
			var proto = fs2.z();
			proto.d();
			var data = (fs2) proto.b;
			data.C(typeUrl);
			var value = dekTemplate.y();
			proto.d();
			data = (fs2) proto.b;
			data.D(value);
			// The rebuilt template always uses RAW, whatever prefix the stored template had.
			var type = hk3.RAW;
			proto.d();
			data = (fs2) proto.b;
			data.B(type);
			var keyData = (fs2) proto.a();
			var bytes = keyData.d();
			result = nu7.y(bytes, a9.a);
		} catch (GeneralSecurityException exception) {
			// Parse failures are rethrown with the template text in the message, and the original
			// kept as the cause.
			throw new GeneralSecurityException("Unsupported DEK parameters when parsing " + kmsEnvelopeParams.w(), exception);
		}

		c62 parameters = null;
		boolean matches = true;
		if (result instanceof bb) {
			parameters = c62.A;
		} else if (result instanceof z90) {
			parameters = c62.C;
		} else if (result instanceof r66) {
			parameters = c62.B;
		} else if (result instanceof z9) {
			parameters = c62.D;
		} else if (result instanceof pa) {
			parameters = c62.E;
		} else if (result instanceof kb) {
			parameters = c62.F;
		} else {
			throw new GeneralSecurityException("Unsupported DEK parameters when parsing " + result);
		}

		y9 apiRequest = null;
		if (outputPrefixType == y9.E) {
			apiRequest = y9.B;
		} else if (outputPrefixType == y9.G) {
			apiRequest = y9.C;
		} else {
			throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
		}

		String kekUri = kmsEnvelopeParams.x();
		d9 dekParameters = (d9) result;
		if (kekUri == null) {
			wl6.i("kekUri must be set");
			return null;
		} else if (dekParameters == null) {
			wl6.i("dekParametersForNewKeys must be set");
			return null;
		} else if (dekParameters.a()) {
			wl6.i("dekParametersForNewKeys must not have ID Requirements");
			return null;
		}

		// The strategy must pair with its own parameter class. A mismatch throws, naming both.
		if (!(parameters == c62.A && (dekParameters instanceof bb)) && !(parameters == c62.C && (dekParameters instanceof z90)) && !(parameters == c62.B && (dekParameters instanceof r66)) && !(parameters == c62.D && (dekParameters instanceof z9)) && !(parameters == c62.E && (dekParameters instanceof pa)) && !(parameters == c62.F && (dekParameters instanceof kb))) {
			matches = false;
		}
		if (matches) {
			return new pu2(apiRequest, kekUri, parameters, dekParameters);
		}
		throw new GeneralSecurityException(g96.o("Cannot use parsing strategy ", parameters.b, " when new keys are picked according to ", String.valueOf(dekParameters), "."));

	}

	public static final void putBoolean(np2 builder, String key, Boolean value) {
		xp2 element = ro2.a(value);
		builder.a.put(key, element);
	}

	public static final void putString(np2 builder, String key, String value) {
		xp2 element = ro2.c(value);
		builder.a.put(key, element);
	}

	public static final byte[] readBytes(InputStream input) throws IOException {
		// available() is only an estimate for the initial capacity, at least 8 KB. copyStream
		// reads to the end, so the result is complete even when the estimate is low.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
		copyStream(input, buffer);
		return buffer.toByteArray();
	}

	/**
	 * Looks up the id, seq, from and to columns by name once, then turns each row into one px1
	 * until d() returns false. The statement is not closed here.
	 */
	public static final List readForeignKeySequences(z25 statement) {
		int idColumn = bt0.l(statement, "id");
		int seqColumn = bt0.l(statement, "seq");
		int fromColumn = bt0.l(statement, "from");
		int toColumn = bt0.l(statement, "to");
		mw2 sequences = lg7.n();
		while (statement.d()) {
			sequences.add(new px1((int) statement.getLong(idColumn), (int) statement.getLong(seqColumn), statement.b(fromColumn), statement.b(toColumn)));
		}
		return xg0.L0(lg7.d(sequences));
	}

	public static final q55 readIndex(p25 connection, String name, boolean unique) {
		z25 statement = connection.b("PRAGMA index_xinfo(`" + name + "`)");
		q55 index = null;
		try {
			int seqnoColumn = bt0.l(statement, "seqno");
			int cidColumn = bt0.l(statement, "cid");
			int nameColumn = bt0.l(statement, "name");
			int descColumn = bt0.l(statement, "desc");
			if (seqnoColumn != -1 && cidColumn != -1 && nameColumn != -1 && descColumn != -1) {
				// Columns and sort orders keyed by their position in the index; negative cids are skipped
				LinkedHashMap<Integer, String> columnsBySeq = new LinkedHashMap<>();
				LinkedHashMap<Integer, String> ordersBySeq = new LinkedHashMap<>();
				while (statement.d()) {
					if ((int) statement.getLong(cidColumn) >= 0) {
						int seq = (int) statement.getLong(seqnoColumn);
						String columnName = statement.b(nameColumn);
						// Any desc value above 0, for example 1, gives "DESC"; 0 gives "ASC".
						String order = statement.getLong(descColumn) > 0L ? "DESC" : "ASC";
						columnsBySeq.put(seq, columnName);
						ordersBySeq.put(seq, order);
					}
				}
				Iterable sortedColumns = (Iterable) xg0.M0((Iterable) columnsBySeq.entrySet(), new ww4((byte) 13));
				ArrayList columnList = new ArrayList<>(zg0.h0(sortedColumns, 10));
				for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
					columnList.add((String) entry.getValue());
				}
				List columns = xg0.S0(columnList);
				Iterable sortedOrders = (Iterable) xg0.M0((Iterable) ordersBySeq.entrySet(), new ww4((byte) 14));
				ArrayList orderList = new ArrayList<>(zg0.h0(sortedOrders, 10));
				for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
					orderList.add((String) entry.getValue());
				}
				List orders = xg0.S0(orderList);
				index = new q55(name, unique, columns, orders);
			}
		} catch (Throwable e) {
			// The statement is closed through mb2.n on both paths. On failure the error is passed
			// along, then rethrown.
			mb2.n(statement, e);
			throw e;
		}
		mb2.n(statement, null);
		return index;
	}

	/**
	 * Searches the first e.length entries of collection.f, which must be sorted ascending, for
	 * index + 1. A hit returns its position, and a miss returns the insertion point because ~(-low
	 * - 1) equals low. For example, with f = [2, 5, 9], index 4 finds 5 at 1, while index 6 misses
	 * with low = 2 and returns 2.
	 */
	public static final int binarySearchIndex(ak4 collection, int index) {
		int[] other = collection.f;
		int value = index + 1;
		int low = 0;
		int high = collection.e.length - 1;
		int mid;
		// Binary search for index + 1; a miss yields its insertion point
		while (true) {
			if (low > high) {
				mid = -low - 1;
				break;
			}
			// The unsigned shift keeps the midpoint correct even when low + high overflows int.
			mid = (low + high) >>> 1;
			int midValue = other[mid];
			if (midValue < value) {
				low = mid + 1;
			} else if (midValue > value) {
				high = mid - 1;
			} else {
				break;
			}
		}
		if (mid >= 0) {
			return mid;
		}
		return ~mid;
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
		// The cast to T is unchecked and erased, so the exception is thrown unchanged. Callers
		// write throw rethrowUnchecked(...) so the RuntimeException return type ends their
		// statement.
		throw (T) exception;
	}
}
