/*
 * Acts as a static service registry: each public static field binds a service interface to one
 * concrete implementation, and two factory methods build context-bound stores. Java initializes
 * all fields in textual order on the first access to any member, so every shared service is built
 * at that point. If a constructor throws, the class fails with ExceptionInInitializerError. The
 * fields are not final and can be reassigned at runtime. sessionManager and selectionHolder come
 * from getInstance calls, and the other fields are new objects shared process-wide.
 */
package com.alibaba.android.aliexpress.buzi;

import android.content.Context;

import com.alibaba.android.aliexpress.buzi.remote.AddressApi;
import com.alibaba.android.aliexpress.buzi.remote.AndroidAccessoryProvider;
import com.alibaba.android.aliexpress.buzi.remote.BestSellingCategoryFetcher;
import com.alibaba.android.aliexpress.buzi.remote.ChargerAccessoryProvider;
import com.alibaba.android.aliexpress.buzi.remote.CachedItemServiceImpl;
import com.alibaba.android.aliexpress.buzi.remote.CodeServiceImpl;
import com.alibaba.android.aliexpress.buzi.remote.HistoryStoreImpl;
import com.alibaba.android.aliexpress.buzi.remote.HotCategoryFetcher;
import com.alibaba.android.aliexpress.buzi.remote.ItemApiClient;
import com.alibaba.android.aliexpress.buzi.remote.MemberService;
import com.alibaba.android.aliexpress.buzi.remote.MobileAccessoryProvider;
import com.alibaba.android.aliexpress.buzi.remote.OrderCreationServiceImpl;
import com.alibaba.android.aliexpress.buzi.remote.PaymentService;
import com.alibaba.android.aliexpress.buzi.remote.PhoneCaseProvider;
import com.alibaba.android.aliexpress.buzi.remote.ContractFetcher;
import com.alibaba.android.aliexpress.buzi.remote.LogisticsFetcher;
import com.alibaba.android.aliexpress.buzi.remote.RecentItemCache;
import com.alibaba.android.aliexpress.buzi.remote.SelectionHolderImpl;
import com.alibaba.android.aliexpress.buzi.remote.SellerInfoApi;
import com.alibaba.android.aliexpress.buzi.remote.HomeBannerSourceImpl;
import com.alibaba.android.aliexpress.buzi.remote.SuggestionService;
import com.alibaba.android.aliexpress.buzi.remote.SuperDealsCategoryService;
import com.alibaba.android.aliexpress.buzi.remote.TextListProviderImpl;
import com.alibaba.android.aliexpress.buzi.remote.TradeMessageClient;
import com.alibaba.android.aliexpress.buzi.remote.TradeSessionManager;
import com.alibaba.android.aliexpress.buzi.remote.UpdateChecker;
import com.alibaba.android.aliexpress.buzi.service.CachedItemService;
import com.alibaba.android.aliexpress.buzi.service.ChatService;
import com.alibaba.android.aliexpress.buzi.service.CodeService;
import com.alibaba.android.aliexpress.buzi.service.AccountService;
import com.alibaba.android.aliexpress.buzi.service.HotCategorySource;
import com.alibaba.android.aliexpress.buzi.service.PaymentGateway;
import com.alibaba.android.aliexpress.buzi.service.TradeSessionHolder;
import com.alibaba.android.aliexpress.buzi.service.HistoryStore;
import com.alibaba.android.aliexpress.buzi.service.UpdateService;
import com.alibaba.android.aliexpress.buzi.service.AddressService;
import com.alibaba.android.aliexpress.buzi.service.Marker;
import com.alibaba.android.aliexpress.buzi.service.OrderCreationService;
import com.alibaba.android.aliexpress.buzi.service.OrderService;
import com.alibaba.android.aliexpress.buzi.service.ContractService;
import com.alibaba.android.aliexpress.buzi.service.BestSellingSource;
import com.alibaba.android.aliexpress.buzi.service.LogisticsService;
import com.alibaba.android.aliexpress.buzi.service.SelectionHolder;
import com.alibaba.android.aliexpress.buzi.service.SearchService;
import com.alibaba.android.aliexpress.buzi.service.RecentItemStore;
import com.alibaba.android.aliexpress.buzi.service.ShippingService;
import com.alibaba.android.aliexpress.buzi.service.HomeBannerSource;
import com.alibaba.android.aliexpress.buzi.service.SuperDealsSource;
import com.alibaba.android.aliexpress.buzi.service.SellerInfoService;
import com.alibaba.android.aliexpress.buzi.service.TextListProvider;

/**
 * 作为一个简易DI容器
 *
 */
public final class ServiceRegistry {

    /**
     * AddressApi reads the current environment in its constructor, so the address URLs are fixed
     * when this class is first initialized.
     */
    public static AddressService addressService = new AddressApi();

    public static HomeBannerSource homeBannerSource = new HomeBannerSourceImpl();

    /**
     * This is one of five CachedItemService fields, along with phoneCases, cachedItems,
     * androidAccessories and chargerAccessories. Callers choose a product source by field, not by
     * type.
     */
    public static CachedItemService mobileAccessories = new MobileAccessoryProvider();

    /**
     * The field is named paymentService, but callers see it only through the PaymentGateway
     * interface.
     */
    public static PaymentGateway paymentService = new PaymentService();

    public static ContractService contractService = new ContractFetcher();

    /**
     * Shipping calls go to ItemApiClient.
     */
    public static ShippingService shippingService = new ItemApiClient();

    public static CachedItemService phoneCases = new PhoneCaseProvider();

    public static CachedItemService cachedItems = new CachedItemServiceImpl();

    /**
     * SellerInfoApi holds no state and builds its URL on every call, so one shared instance serves
     * all callers.
     */
    public static SellerInfoService sellerInfoService = new SellerInfoApi();

    public static CodeService codeService = new CodeServiceImpl();

    public static OrderCreationService orderCreationService = new OrderCreationServiceImpl();

    /**
     * It is typed as Marker, so callers see only Marker's members unless they cast.
     */
    public static Marker suggestionService = new SuggestionService();
    /**
     * Fully qualified because the simple name OrderService is already imported as the
     * service-package interface.
     */
    public static OrderService orderService = new com.alibaba.android.aliexpress.buzi.remote.OrderService();
    public static LogisticsService logisticsService = new LogisticsFetcher();
    public static HotCategorySource hotCategorySource = new HotCategoryFetcher();
    public static BestSellingSource bestSellingSource = new BestSellingCategoryFetcher();

    public static CachedItemService androidAccessories = new AndroidAccessoryProvider();

    public static CachedItemService chargerAccessories = new ChargerAccessoryProvider();

    /**
     * Each call returns a new RecentItemCache bound to the given context, and nothing is kept
     * here.
     */
    public static RecentItemStore createRecentItemCache(final Context context) {
        return new RecentItemCache(context);
    }

    /**
     * Still a static field, so it is initialized in textual order with the others even though it
     * follows a method.
     */
    public static SuperDealsSource superDeals = new SuperDealsCategoryService();

    /**
     * Each call returns a new HistoryStoreImpl bound to the given context.
     */
    public static HistoryStore createSearchHistory(final Context ctx) {
        return new HistoryStoreImpl(ctx);
    }

    public static TextListProvider textListProvider = new TextListProviderImpl();

    /**
     * The field is named memberService, but its type is the AccountService interface.
     */
    public static AccountService memberService = new MemberService();

    /**
     * The imported service-package class is used both as the type and as the implementation.
     */
    public static SearchService searchService = new SearchService();

    public static UpdateService updateChecker = new UpdateChecker();

    public static ChatService chatService = new TradeMessageClient();

    /**
     * SessionManager is in this package, so it needs no import. The singleton is fetched once,
     * when this class is initialized.
     */
    public static SessionManager sessionManager = SessionManager.getInstance();

    public static SelectionHolder selectionHolder = SelectionHolderImpl.getInstance();

    /**
     * TradeSessionManager stores nothing itself and forwards each call to AERunTime.getInstance(),
     * so it needs the Application's onCreate to have run.
     */
    public static TradeSessionHolder tradeSession = new TradeSessionManager();
}
