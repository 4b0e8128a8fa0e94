// Stand-in: one pending request RequestCanceller cancels (its library is not in the tree, and nothing stores one yet):
// the job that runs it and the owner whose loading state it drives.
package unnamed;

import kotlinx.coroutines.Job;

public final class RequestEntry {
    public Job job;
    public final Owner owner;

    public RequestEntry(Job job, Owner owner) {
        this.job = job;
        this.owner = owner;
    }

    public static final class Owner {
        public final RequestState state;

        public Owner(RequestState state) {
            this.state = state;
        }
    }
}
