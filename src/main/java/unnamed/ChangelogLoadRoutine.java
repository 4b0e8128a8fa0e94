/*
 * Holds two suspend lambda bodies in one class, and the $variant byte picks which one runs.
 * Variant 0 runs at most once per view model. It reads the bundled changelog asset and splits it
 * into version sections. It keeps the sections newer than the stored last-seen version, up to
 * 3.1.0, records 3.1.0 as last seen in SharedPreferences, and pushes the kept entries into the
 * view model's status flow. Variant 1 collects a fresh status from the view model. When the daemon
 * is ready and the boot guard was checked, it adds the boot guard warning read through
 * ShellRunner.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ChangelogLoadRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body that create, invoke and invokeSuspend run: 0 is the changelog load, and any
     * other value is the status refresh.
     */
    public final byte $variant;
    /**
     * Shared by both bodies: it supplies the settings, the started flag and the _status flow they
     * read or write.
     */
    public final KernelStatusViewModel $viewModel;

    public ChangelogLoadRoutine(KernelStatusViewModel kernelStatusViewModel, Continuation continuation, byte variant) {
        super(2, continuation);
        this.$variant = variant;
        this.$viewModel = kernelStatusViewModel;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Object value, Continuation completion) {
        switch (this.$variant) {
            case 0:
                return new ChangelogLoadRoutine(this.$viewModel, completion, (byte) 0);
            default:
                return new ChangelogLoadRoutine(this.$viewModel, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object create;
        Object value;
        switch (this.$variant) {
            case 0:
                // Variant 0 discards the body's result and always yields Unit.INSTANCE.
                create = create((CoroutineScope) p1, (Continuation) p2);
                ((ChangelogLoadRoutine) create).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The status refresh passes the body's value back, so the caller receives the
                // KernelStatus, updated or not.
                create = create((CoroutineScope) p1, (Continuation) p2);
                value = ((ChangelogLoadRoutine) create).invokeSuspend(Unit.INSTANCE);
                return value;
        }
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object result) {
        switch (this.$variant) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure; otherwise the result is
                // not used.
                ResultKt.throwOnFailure(result);
                PrefsProvider provider = this.$viewModel.settings;
                KernelStatusViewModel kernelStatusViewModel = this.$viewModel;
                // The flag is set before reading, so the load happens at most once per view model,
                // and a failed read is not tried again.
                if (!kernelStatusViewModel.started) {
                    kernelStatusViewModel.started = true;
                    // read the bundled changelog; any failure becomes a Failure
                    Object readResult;
                    try {
                        InputStream inputStream = ContextHolder.getContext().getAssets().open("changelog/CHANGELOG.md");
                        // getClass throws NullPointerException on a null stream, and the outer
                        // catch turns that into a Failure like any other read error.
                        inputStream.getClass();
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        try {
                            readResult = SelectionUtils.readText(bufferedReader);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                // Closes the reader with the failure attached. The outer catch
                                // then turns the failure into a Failure.
                                ContextHolder.closeFinally(bufferedReader, th);
                            }
                        }
                        // Reached only after a successful read; on the failing path closeFinally
                        // has already closed the reader.
                        bufferedReader.close();
                    } catch (Throwable th) {
                        readResult = new Failure(th);
                    }
                    // A failed read leaves markdown2 null and skips the whole parse, so neither
                    // the preferences nor the status change.
                    String markdown2 = (String) (readResult instanceof Failure ? null : readResult);
                    if (markdown2 != null) {
                        // Read before any write below; null means no version was ever stored.
                        String lastSeenStr = provider.preferences().getString("last_seen_version", null);
                        HeaderPattern headerPattern = ChangelogParser.VERSION_HEADER;
                        ArrayList arrayList = new ArrayList();
                        // currentHeader and currentDate are mutable holders, passed with the line
                        // buffer and output list to ChangelogParser.flush at every section
                        // boundary.
                        StringHolder currentHeader = new StringHolder();
                        StringHolder currentDate = new StringHolder();
                        currentDate.value = "";
                        ArrayList currentLines = new ArrayList();
                        // CRLF is normalised first, so splitting on \n leaves no trailing \r that
                        // could stop a header line from matching.
                        for (String line : (List<String>) StringUtil.split(StringsKt.replace(markdown2, "\r\n", "\n", false), new String[]{"\n"})) {
                            HeaderMatch matchResult = HeaderPattern.match(headerPattern, line);
                            // A version header closes the previous section and opens a new one,
                            // taking match groups 1 and 2 into currentHeader and currentDate.
                            if (matchResult != null) {
                                ChangelogParser.flush(currentHeader, currentLines, arrayList, currentDate);
                                currentHeader.value = ((MatchGroups) matchResult.groups()).get(1);
                                currentDate.value = ((MatchGroups) matchResult.groups()).get(2);
                            } else {
                                // Any other "## " heading also closes the section and clears the
                                // header. Its lines are dropped, and so are lines before the first
                                // version header.
                                if (StringsKt.startsWith(line, "## ", false)) {
                                    ChangelogParser.flush(currentHeader, currentLines, arrayList, currentDate);
                                    currentHeader.value = null;
                                }
                                if (currentHeader.value != null) {
                                    currentLines.add(line);
                                }
                            }
                        }
                        // Flushes the last section, which no later header closes.
                        ChangelogParser.flush(currentHeader, currentLines, arrayList, currentDate);
                        Version currentVer = VersionParser.parse("3.1.0");
                        List entries = CollectionsKt.emptyList();
                        ChangelogResult parseChangelog;
                        // There are four outcomes. An unparseable current version gives no entries
                        // and no write. No stored value records 3.1.0 but shows nothing. A stored
                        // 3.1.0 changes nothing. Any other value computes the unseen entries and
                        // records 3.1.0.
                        if (currentVer == null) {
                            parseChangelog = new ChangelogResult(entries, null);
                        } else if (lastSeenStr == null) {
                            parseChangelog = new ChangelogResult(entries, "3.1.0");
                        } else if (lastSeenStr.equals("3.1.0")) {
                            parseChangelog = new ChangelogResult(entries, null);
                        } else {
                            Version current = VersionParser.parse("3.1.0");
                            if (current != null) {
                                Version lastSeen = VersionParser.parse(lastSeenStr);
                                ArrayList parsed = new ArrayList();
                                int entryCount = arrayList.size();
                                int parsedIndex = 0;
                                while (parsedIndex < entryCount) {
                                    Object item = arrayList.get(parsedIndex);
                                    parsedIndex++;
                                    ChangelogEntry entry = (ChangelogEntry) item;
                                    // Entries whose version string does not parse are dropped
                                    // here.
                                    Version entryVersion = VersionParser.parse(entry.version);
                                    FloatPair pair;
                                    if (entryVersion != null) {
                                        pair = new FloatPair(entryVersion, entry);
                                    } else {
                                        pair = null;
                                    }
                                    if (pair != null) {
                                        parsed.add(pair);
                                    }
                                }
                                // keep versions newer than the last seen one, up to the current one
                                ArrayList unseen = new ArrayList();
                                int parsedCount = parsed.size();
                                int filterIndex = 0;
                                while (filterIndex < parsedCount) {
                                    Object item = parsed.get(filterIndex);
                                    filterIndex++;
                                    Version version = (Version) ((FloatPair) item).first;
                                    VersionComparator comparator = VersionParser.ORDER;
                                    // Keeps a version that ORDER places at or before the current
                                    // one and strictly after the last seen one; an unparseable
                                    // stored version removes the lower bound. Example: with last
                                    // seen 3.0.0, an entry between 3.0.0 and 3.1.0 is kept, and
                                    // 3.0.0 itself fails the strict check.
                                    if (comparator.compare(version, current) <= 0 && (lastSeen == null || comparator.compare(version, lastSeen) > 0)) {
                                        unseen.add(item);
                                    }
                                }
                                // Sorts the kept pairs with a VersionComparator over KeySelector
                                // 11, then unwraps them back to ChangelogEntry values.
                                Iterable sorted = CollectionUtils.sortedWith(unseen, new VersionComparator(new KeySelector((byte) 11), (byte) 0));
                                ArrayList newEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                                entries = newEntries;
                                for (FloatPair pair : (Iterable<FloatPair>) sorted) {
                                    newEntries.add((ChangelogEntry) pair.second);
                                }
                            }
                            parseChangelog = new ChangelogResult(entries, "3.1.0");
                        }
                        String newLastSeen = parseChangelog.newLastSeen;
                        // Written even when no entry qualified, so the same sections are not
                        // offered again; apply writes asynchronously.
                        if (newLastSeen != null) {
                            SharedPreferences prefs = provider.preferences();
                            prefs.getClass();
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("last_seen_version", newLastSeen);
                            editor.apply();
                        }
                        List newVersions = parseChangelog.entries;
                        // The status is left as it is when nothing is new.
                        if (!newVersions.isEmpty()) {
                            Object value;
                            // Compare-and-set loop: it copies the latest KernelStatus with
                            // newVersions through copy$default and retries if another writer
                            // changed _status in between, so no concurrent update is lost.
                            while (!kernelStatusViewModel._status.compareAndSet(value = kernelStatusViewModel._status.getValue(), KernelStatus.copy$default((KernelStatus) value, null, null, newVersions, null, 8257535))) {
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                KernelStatus status = this.$viewModel.collectStatus();
                // The boot guard query runs only when both flags are set; otherwise the collected
                // status is returned unchanged.
                if (status.daemonReady && status.bootGuardChecked) {
                    String newBootGuardWarning = ShellRunner.getBootGuardStatus();
                    // Returns a copy of status built by copy$default with the newly read warning.
                    return KernelStatus.copy$default(status, null, null, null, newBootGuardWarning, 4194303);
                }
                return status;
        }
    }
}
