package app.net3;

import java.io.File;
import java.net.Proxy;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.retrofit.HttpLogger;
import app.net3.core.model.CryptoConfig;
import app.http.adapter.IntegerAdapter;
import app.http.adapter.DoubleAdapter;
import app.http.adapter.LongAdapter;

public class RetrofitManager {
	
	public static volatile RetrofitManager instance;
	
	public Retrofit retrofit;

	/** 加解密配置列表 */
	public CryptoConfig[] cryptoConfigs = new CryptoConfig[3];

	public Gson gson;


	/**
	 * Slot 0 holds the config request's key set; the app replaces these defaults at start from its
	 * key setting (ServerSetting). Slots 1 and 2 stay null until stored.
	 */
	public RetrofitManager(){
		// 默认的加解密参数
		storeCryptoConfig (

			// 1) 私钥
			"YOUR_RSA_PRIVATE_KEY",

			// 2) 公钥
			"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsc8Gj4cUPDz4Wp+DolWCX0A5g2YwBsGkgfta6yUyLdnpcnvy9QKF+3zEdo8lAWongkNXQzCnB07T2Zhpwdz7BPWaZZJb/Zhk6YUHljX0zYisp2aomWR6CXdXpILRawCtIpmCPsXtJI/hdRhuX3ju/WkUkyF6DGfnnrFuOdOg2jlGsfQE1HQoBUjAJKGicFyGrag7FVqMBNNY77Vk1cSqiTw9KzD2U6FW2VzdITc4dy/ChNY+HTA1pveI1KLyuKTTR2OLmCjkBwKammnEqBU9WV4famIgdSd/bq5ujb+MWpb5QE0dUc3SgwyUDjCl+vZtSUh/60E22xOUUj6OPbhXmQIDAQAB",

			// 3) IV 和 KEY 的长度
			16, 8,

			// 4) 前缀字符串
			"i", "q",

			// 5) 配置序号
			"1"
		);


		buildRetrofit();
	}

	/**
	 * A null response counts as a failure.
	 */
	public static boolean isSuccessful(Response resp) {
		return resp != null && resp.isSuccessful();
	}
	
	/**
	 * volatile lets the unsynchronized first check see a fully built manager.
	 */
	public static RetrofitManager getInstance() {
		if(instance == null) {
			synchronized (RetrofitManager.class) {
				if(instance == null) {
					instance = new RetrofitManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * AppConfig.appContext and AppConfig.baseUrl must be set first, or building throws. Calling
	 * this again rebuilds from the current AppConfig and keeps the first gson.
	 */
	public final void buildRetrofit() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// The config form arrives already encrypted (ConfigInitializer), so nothing here signs or
		// wraps it again; the logger writes each HTTP line through HttpLogger.
		if (AppConfig.debug) {
			HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(HttpLogger.instance);
			HttpLoggingInterceptor.Level printLevel = HttpLoggingInterceptor.Level.BODY;
			Objects.requireNonNull(printLevel, "printLevel == null. Use Level.NONE instead.");
			httpLoggingInterceptor.setLevel(printLevel);
			builder.addInterceptor(httpLoggingInterceptor);
		}
		else {
			// 非调试时不使用系统代理
			builder.proxy(Proxy.NO_PROXY);
		}
		builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);
		builder.connectTimeout(60, TimeUnit.SECONDS);
		builder.readTimeout(60, TimeUnit.SECONDS);
		builder.writeTimeout(60, TimeUnit.SECONDS);
		/* 设置默认10MB缓存 */
		File cacheDirectory = new File(AppConfig.appContext.getCacheDir(), "okhttpCache");
		// 10 * 1024 * 1024 = 10,485,760 bytes.
		Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

		Retrofit.Builder reBuilder = new Retrofit.Builder();

		if (gson == null) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			// Adapters are matched by exact type, so the boxed and primitive forms are each
			// registered.
			gsonBuilder.registerTypeAdapter(Integer.class, new IntegerAdapter());
			gsonBuilder.registerTypeAdapter(Integer.TYPE, new IntegerAdapter());
			gsonBuilder.registerTypeAdapter(Double.class, new DoubleAdapter());
			gsonBuilder.registerTypeAdapter(Double.TYPE, new DoubleAdapter());
			gsonBuilder.registerTypeAdapter(Long.class, new LongAdapter());
			gsonBuilder.registerTypeAdapter(Long.TYPE, new LongAdapter());
			gson = gsonBuilder.create();
		}

		retrofit = reBuilder
				/* 序列化解析处理 */
				.addConverterFactory(GsonConverterFactory.create(gson))
				/* RxJava2 请求适配 */
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				/*基础URL*/
				.baseUrl(AppConfig.baseUrl)
				/*OkHttp封装*/
				.client(builder.cache(cache).build())
				.build();
	}

	/**
	 * 存储 加解密参数
	 *
	 * @param slot [1,2,3]. 对应配置列表中的位置，
	 *                    其他取值不存储并返回 false。
	 */
	public boolean storeCryptoConfig(String privateKey, String publicKey, int ivSize, int keySize, String privatePrefix, String publicPrefix, String slot) {
		// The entry is built even when nothing matches, and publicPrefix goes into suffix. Only
		// exact "1", "2" or "3" store, replacing that slot. Null or "01" returns false and leaves
		// the array unchanged.
		CryptoConfig params = new CryptoConfig();
		params.publicKey = publicKey;
		params.privateKey = privateKey;
		params.prefix = privatePrefix;
		params.suffix = publicPrefix;
		params.ivSize = ivSize;
		params.keySize = keySize;

		if ("1".equals(slot)) {
			cryptoConfigs[0] = params;
			return true;
		}
		else if ("2".equals(slot)) {
			cryptoConfigs[1] = params;
			return true;
		}
		else if ("3".equals(slot)) {
			cryptoConfigs[2] = params;
			return true;
		}
		return false;
	}
}
