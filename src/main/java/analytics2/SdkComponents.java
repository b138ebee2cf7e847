/*
 * Holds the SDK's shared components in one lazily created process-wide instance. The constructor
 * builds them in dependency order: the cache first, then the provider and loader that take it,
 * then the parts that read from the loader, and finally the sink, which needs the reader and
 * provider. Afterwards it null-checks the fields and starts the provider and registry. Code such
 * as NetworkRequest reaches network state through getInstance.
 */
package analytics2;

import java.util.Objects;

public final class SdkComponents {

    public static SdkComponents instance = null;

    public TrackerComponent fieldTracker;
    public HandlerComponent fieldHandler;
    public ManagerComponent fieldManager;
    public NetworkStateProvider networkState;
    public CacheComponent fieldCache;
    public ReaderComponent fieldReader;
    public WriterComponent fieldWriter;
    public DataComponent dataComponent;
    public SinkComponent fieldSink;
    public StoreComponent fieldStore;
    public ConfigComponent fieldConfig;
    public RegistryComponent fieldRegistry;
    public LoaderComponent fieldLoader;
    public ProviderComponent fieldProvider;
    public FactoryComponent fieldFactory;
    public MonitorComponent fieldMonitor;

    public SdkComponents() {
        // Cache must exist before the provider and loader, which receive it.
        this.fieldCache = new CacheComponent();
        this.fieldTracker = new TrackerComponent();
        this.fieldStore = new StoreComponent();
        this.fieldFactory = new FactoryComponent();
        this.fieldProvider = new ProviderComponent(this.fieldCache);
        this.fieldLoader = new LoaderComponent(this.fieldCache);
        // Every component from here through the reader depends on the loader built just above.
        this.fieldRegistry = new RegistryComponent(this.fieldLoader);
        this.dataComponent = new DataComponent(this.fieldLoader);
        this.fieldHandler = new HandlerComponent(this.fieldProvider, this.fieldLoader);
        this.fieldManager = new ManagerComponent(this.fieldLoader);
        this.networkState = new NetworkStateProvider(this.fieldLoader);
        this.fieldReader = new ReaderComponent(this.fieldLoader);
        this.fieldWriter = new WriterComponent();
        // Sink comes after both the reader and provider it is given.
        this.fieldSink = new SinkComponent(this.fieldReader, this.fieldProvider);
        this.fieldConfig = new ConfigComponent();
        this.fieldMonitor = new MonitorComponent();

        Objects.requireNonNull(dataComponent);
        Objects.requireNonNull(fieldCache);
        Objects.requireNonNull(fieldTracker);
        Objects.requireNonNull(fieldStore);
        Objects.requireNonNull(fieldFactory);
        // Only the provider and registry are started; the other fields are just null-checked.
        fieldProvider.start();
        Objects.requireNonNull(fieldLoader);
        fieldRegistry.start();
        Objects.requireNonNull(fieldHandler);
        Objects.requireNonNull(fieldManager);
        Objects.requireNonNull(networkState);
        Objects.requireNonNull(fieldReader);
        Objects.requireNonNull(fieldWriter);
        Objects.requireNonNull(fieldSink);
        Objects.requireNonNull(fieldConfig);
        Objects.requireNonNull(fieldMonitor);
    }

    public static synchronized SdkComponents getInstance() {
        // Synchronized so concurrent first calls build a single instance; later calls return it
        // unchanged.
        if (instance == null) {
            instance = new SdkComponents();
        }

        return instance;
    }

}
