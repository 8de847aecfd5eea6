package app.di2;

import app.di.providers.ActivityModule;

import ch.valneza.disco.di.componentes.ActivityComponent;

/**
 * Builder of the activity graph: ActivityComponentImpl wired to its module and the application
 * component.
 */
public final class DaggerActivityComponent {
    private DaggerActivityComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ActivityComponentImpl(activityModule, appComponent);
        }
    }
}
